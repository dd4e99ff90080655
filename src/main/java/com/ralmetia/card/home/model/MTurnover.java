/*
 * Serializable record of a door name, a record time and PName1.
 */
package com.ralmetia.card.home.model;

import java.io.Serializable;

public class MTurnover implements Serializable {
    public String DoorName;
    public String RecordTime;
    public String PName1;
}
