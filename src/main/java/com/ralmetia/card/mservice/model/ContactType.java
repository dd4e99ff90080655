/*
 * Pairs a type id with a name, both set through the constructor.
 */
package com.ralmetia.card.mservice.model;

public class ContactType {
    public String id;
    public String name;

    public ContactType(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
