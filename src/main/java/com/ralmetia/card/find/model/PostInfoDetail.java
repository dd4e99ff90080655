/*
 * Holds one post as shown on its detail page; unlike PostInfo, imgPath here is a list of image
 * paths.
 */
package com.ralmetia.card.find.model;

import java.util.List;

public class PostInfoDetail {
    public int id;
    public String postName;
    public int isLike;
    public String content;
    public String url;
    public String authorName;
    public String headUrl;
    public String createTime;
    public long createTimestamp;
    public List<String> imgPath;
}
