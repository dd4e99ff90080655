package com.ralmetia.card.find.model;

/**
 * 帖子信息
 */
public class PostInfo {
    public int id;
    public String postName; // 帖子名称
    public String headUrl; // 头像URL
    public String authorName; // 作者名称
    public String content; // 内容
    public String imgPath; // 图片路径
    public String topicName; // 话题名称
    public String topicImg; // 话题图片
    public String topicHot; // 话题热度
    /**
     * The creation time is carried both as text and as a long, and neither is derived from the
     * other here.
     */
    public String createTime; // 创建时间
    public long createTimestamp; // 创建时间戳
    public int likeNum; // 点赞数
    public int commentNum; // 评论数
    public int shareNum; // 分享数
    /**
     * This is an int, not a boolean. Its allowed values are not fixed here.
     */
    public int isLike; // 是否点赞
    public int __row_number__; // 行号
}
