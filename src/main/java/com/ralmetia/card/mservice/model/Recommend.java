/*
 * One suggestion row: add time as text and as a timestamp, contact, id and __row_number__.
 */
package com.ralmetia.card.mservice.model;

public class Recommend {

    public String addTime;
    public long addTimestamp;
    public String contactName;
    public String contactPhone;
    public int id;
    public int __row_number__;
}
