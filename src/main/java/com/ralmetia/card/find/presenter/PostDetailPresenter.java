/*
 * Drives a post's detail screen: loading the post with its comments, adding a comment and liking
 * the post, each reported to a PostDetailView. Every method starts its own ApiClient request and
 * handles the answer in an anonymous HttpSubscriber, so the calls may finish in any order. After a
 * successful comment or like, the view is told through a callback that carries no data, so the
 * view gets no new post content from these calls.
 */
package com.ralmetia.card.find.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.find.contract.PostDetailView;
import com.ralmetia.card.find.model.PostDetail;

/**
 * 帖子详情 Presenter
 */
public class PostDetailPresenter extends BaseApiHolder {

    private PostDetailView view;

    public PostDetailPresenter(Context context, PostDetailView view) {
        super(context);
        this.view = view;
    }

    // 加载帖子详情
    public void loadPostDetail(String userId, String postId) {
        // A null detail never reaches the view. Every load ends in finishRefreshing.
        ApiClient.getInstance().getPostDetail(userId, postId).subscribe(new HttpSubscriber<PostDetail>(context) {
            @Override
            public void onNext(PostDetail postDetail) {
                if (view != null && postDetail != null) {
                    view.showPostDetail(postDetail);
                }
            }

            @Override
            public void onFinish() {
                // Only this callback ends the refresh; onError is not overridden here, so any
                // error handling is left to HttpSubscriber.
                view.finishRefreshing();
            }
        });
    }

    // 提交评论
    public void submitComment(String userId, String postId, String content) {
        // content is sent as given, with no empty-text check here.
        ApiClient.getInstance().addComment(userId, postId, content).subscribe(new HttpSubscriber<Object>(context) {
            @Override
            public void onNext(Object obj) {
                if (view != null) {
                    view.onCommentSuccess();
                }
            }
        });
    }

    // 点赞帖子
    public void likePost(String userId, String postId) {
        // This sends the same likePost request as FindPresenter.likePost, but reports to
        // PostDetailView instead.
        ApiClient.getInstance().likePost(userId, postId).subscribe(new HttpSubscriber<Object>(context) {
            @Override
            public void onNext(Object obj) {
                if (view != null) {
                    view.onLikeSuccess();
                }
            }
        });
    }
}
