package com.ralmetia.card.center.callback;

import com.ralmetia.card.find.model.CommentInfo;

import java.util.List;

/**
 * 评论列表回调
 */
public interface CommentListCallback {
    /**
     * End of each load; the comment list arrives separately through onComments.
     */
    void onLoadFinished();

    void onComments(List<CommentInfo> comments);
}
