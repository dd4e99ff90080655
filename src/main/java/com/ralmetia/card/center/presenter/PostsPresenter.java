/*
 * Serves the user's posts screen with three ApiClient requests that share one PostListCallback:
 * loading a page of posts, deleting a post and liking a post. Loading reports a non-null list
 * through onPosts, then calls onLoadFinished when the stream ends by completion or by error.
 * Delete and like report only success and ignore the returned Object. Their errors are left to
 * HttpSubscriber's default handling.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.PostListCallback;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.find.model.PostInfo;

import java.util.List;

/**
 * 我的帖子
 */

public class PostsPresenter extends BaseApiHolder {

    /**
     * Shared by all three requests. A null value silences onPosts, onPostDeleted and
     * onLikeSuccess, but not onLoadFinished.
     */
    private PostListCallback callback;

    public PostsPresenter(Context context, PostListCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * A null list never reaches onPosts. onLoadFinished follows super in both onCompleted() and
     * onError(Throwable), and those calls need a non-null callback.
     */
    public void loadPosts(String token, String pageIndex, String pageSize) {
        ApiClient.getInstance()
                .getPosts(token, pageIndex, pageSize)
                .subscribe(new HttpSubscriber<List<PostInfo>>(context) {
                    @Override
                    public void onNext(List<PostInfo> posts) {
                        if (callback != null && posts != null)
                            callback.onPosts(posts);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        callback.onLoadFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onLoadFinished();
                    }
                });
    }

    /**
     * Calls deleteUserPost and reports through onPostDeleted. The result Object is ignored.
     */
    public void deletePost(String token, String postId) {
        // Nothing in this class updates an already loaded list, so after onPostDeleted the caller
        // must drop or reload that entry itself.
        ApiClient.getInstance()
                .deleteUserPost(token, postId)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object result) {
                        if (callback != null) callback.onPostDeleted();
                    }
                });
    }

    /**
     * Calls likePost and reports through onLikeSuccess, whatever the result Object holds.
     */
    public void likePost(String token, String postId) {
        // A failed call produces no callback here, so onLikeSuccess is the only outcome the caller
        // can observe.
        ApiClient.getInstance()
                .likePost(token, postId)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object result) {
                        if (callback != null) callback.onLikeSuccess();
                    }
                });
    }
}
