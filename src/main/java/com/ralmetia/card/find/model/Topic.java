package com.ralmetia.card.find.model;

/**
 * 话题信息
 */
public class Topic {
    /**
     * Shared by the topic lists and by TopicDetail.
     */
    public int id;
    public String topicName; // 话题名称
    public String topicImg; // 话题图片
    public String detailImg; // 详情图片
    public int postNum; // 帖子数量
}
