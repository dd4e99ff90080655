/*
 * Pairs one topic's data with a list of its posts.
 */
package com.ralmetia.card.find.model;

import java.util.List;

/**
 * 话题详情
 */
public class TopicDetail {
    public Topic topic; // 话题信息
    public List<PostInfo> postList; // 帖子列表
}
