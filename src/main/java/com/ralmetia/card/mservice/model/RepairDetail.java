/*
 * Holds one repair request's contact, creation time, description, status, user id and a list of
 * image strings.
 */
package com.ralmetia.card.mservice.model;

import java.util.List;

public class RepairDetail {

    public String contactName;
    public String contactPhone;
    public String createTime;
    public long createTimestamp;
    public String describe;
    public int status;
    public int userId;
    public List<String> images;
}
