/*
 * Plain holder of one renewal record's payment status, time, charge and pay type, all as strings.
 */
package com.ralmetia.card.center.model;

public class RenewRec {
    public String payStatus;
    public String add_time;
    public String charge;
    public String pay_type;
}
