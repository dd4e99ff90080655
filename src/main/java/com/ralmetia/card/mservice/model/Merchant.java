/*
 * Holds a merchant's image, name, type name, position, per-capita consumption and phone as
 * strings.
 */
package com.ralmetia.card.mservice.model;

public class Merchant {

    public String image;
    public String name;
    public String type_name;
    public String position;
    public String per_capita_consumption;
    public String phone;
}
