package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.PostDetail;

/**
 * Post detail screen callbacks: comment and like success, the detail, and the end of a load.
 */
public interface PostDetailView {
    void onCommentSuccess();

    void showPostDetail(PostDetail postDetail);

    void onLikeSuccess();

    void finishRefreshing();
}
