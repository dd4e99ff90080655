/*
 * Pairs one post's full detail with the comments shown under it.
 */
package com.ralmetia.card.find.model;

import java.util.List;

/**
 * 帖子详情
 */
public class PostDetail {
    public PostInfoDetail post; // 帖子详情
    public List<CommentInfo> commentList; // 评论列表
}
