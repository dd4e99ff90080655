/*
 * One repair record row; unlike RepairDetail, its images arrive as a single string, and it adds id
 * and __row_number__.
 */
package com.ralmetia.card.mservice.model;

public class RepairRec {

    public String contactName;
    public String contactPhone;
    public String createTime;
    public long createTimestamp;
    public String describe;
    public int id;
    public String images;
    public int status;
    public int userId;
    public int __row_number__;
}
