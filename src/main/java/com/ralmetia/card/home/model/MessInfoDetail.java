/*
 * Full message: id, creation timestamp, title and content text.
 */
package com.ralmetia.card.home.model;

public class MessInfoDetail {
    public int id;
    public long createTimestamp;
    public String content;
    public String title;
}
