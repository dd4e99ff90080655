/*
 * Holds one comment's author, avatar URL, text, times and reply count; it is Serializable, so Java
 * serialization can write it.
 */
package com.ralmetia.card.find.model;

import java.io.Serializable;

public class CommentInfo implements Serializable {
    public int id;
    public String authorName;
    public String headUrl;
    public String post_name;
    public String createTime;
    public long createTimestamp;
    public String content;
    public int replyNum;
}
