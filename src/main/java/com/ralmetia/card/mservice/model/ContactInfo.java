/*
 * Holds one contact's department name, image, name and phone as public strings.
 */
package com.ralmetia.card.mservice.model;

public class ContactInfo {
    public String dept_name;
    public String image;
    public String name;
    public String phone;
}
