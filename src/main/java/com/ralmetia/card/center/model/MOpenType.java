/*
 * Pairs an integer type code with a display name, both set at construction.
 */
package com.ralmetia.card.center.model;

public class MOpenType {
    public String name;
    public int type;

    public MOpenType(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
