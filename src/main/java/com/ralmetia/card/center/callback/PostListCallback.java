package com.ralmetia.card.center.callback;

import com.ralmetia.card.find.model.PostInfo;

import java.util.List;

/**
 * 帖子列表回调
 */
public interface PostListCallback {
    void onLoadFinished();

    /**
     * A deleted post and an accepted like have their own methods instead of this one.
     */
    void onPosts(List<PostInfo> posts);
    void onPostDeleted();
    void onLikeSuccess();
}
