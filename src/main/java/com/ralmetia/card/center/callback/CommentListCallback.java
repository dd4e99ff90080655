package com.ralmetia.card.center.callback;

import com.ralmetia.card.find.model.CommentInfo;

import java.util.List;

/**
 * 评论列表回调
 */
public interface CommentListCallback {
    /**
     * Start signal; the comment list arrives separately through onComments.
     */
    void onBegin();

    void onComments(List<CommentInfo> comments);
}
