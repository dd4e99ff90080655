/*
 * Carries the posts and topics for the main discovery page together.
 */
package com.ralmetia.card.find.model;

import java.util.List;

/**
 * 发现页面主页数据模型
 */
public class FindIndexModel {
    public List<PostInfo> postList; // 帖子列表
    public List<Topic> topicList; // 话题列表
}
