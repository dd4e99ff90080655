package com.ralmetia.card.find.model;

/**
 * 回复信息
 */
public class ReplyInfo {
    public int id;
    public String authorName; // 作者名称
    public String headUrl; // 头像URL
    public String createTime; // 创建时间
    /**
     * Kept alongside createTime, and the two are not derived from each other here.
     */
    public long createTimestamp; // 创建时间戳
    public String content; // 回复内容
}
