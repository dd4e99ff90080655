/*
 * Holds one suggestion's add time, contact name and phone, description and a list of image
 * strings.
 */
package com.ralmetia.card.mservice.model;

import java.util.List;

public class RecommendDetail {

    public String addTime;
    public long addTimestamp;
    public String contactName;
    public String contactPhone;
    public String describe;
    public List<String> images;
}
