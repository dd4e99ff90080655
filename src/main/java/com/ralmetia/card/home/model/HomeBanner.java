/*
 * Banner entry holding a url, an int number and an event_link.
 */
package com.ralmetia.card.home.model;

public class HomeBanner {
    public String url;
    public int number;
    public String event_link;
}
