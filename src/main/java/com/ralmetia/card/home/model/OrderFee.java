/*
 * Serializable order fee record in which every field, including charge and all time values, is
 * kept as a string with no parsing here.
 */
package com.ralmetia.card.home.model;

import java.io.Serializable;

public class OrderFee implements Serializable {
    public String order_number;
    public String enter_time;
    public String parkName;
    public String vehicle_number;
    public String pay_type;
    public String charge;
    public String parking_time;
    public String add_time;
    public String out_time;
    public String payStatus;
}
