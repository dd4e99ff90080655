/*
 * Wraps a single name string that is set through the constructor.
 */
package com.ralmetia.card.center.model;

public class Sound {
    public String name;

    public Sound(String name) {
        this.name = name;
    }
}
