/*
 * Message list item with ids, type codes, read flag and numeric timestamp.
 */
package com.ralmetia.card.home.model;

public class MessInfo {
    public int id;
    public int type;
    public String title;
    public int __row_number__;
    public int isRead;
    public int messageType;
    public long createTimestamp;
}
