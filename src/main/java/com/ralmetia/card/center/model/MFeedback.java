/*
 * Serializable record of one feedback entry: name, phone, description, images and time added.
 */
package com.ralmetia.card.center.model;

import java.io.Serializable;

public class MFeedback implements Serializable {
    public String add_time;
    public String describe;
    public String images;
    public String name;
    public String phone;
}
