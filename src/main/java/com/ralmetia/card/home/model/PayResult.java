/*
 * Serializable payment reply: method, type and msg, then the same fields as OrderFee without
 * payStatus, plus freetime, all held as strings.
 */
package com.ralmetia.card.home.model;

import java.io.Serializable;

public class PayResult implements Serializable {
    public String method;
    public String type;
    public String msg;
    public String order_number;
    public String enter_time;
    public String parkName;
    public String vehicle_number;
    public String pay_type;
    public String charge;
    public String parking_time;
    public String add_time;
    public String out_time;
    public String freetime;

}
