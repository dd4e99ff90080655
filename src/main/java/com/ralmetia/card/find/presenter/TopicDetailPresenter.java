/*
 * Backs a topic's detail screen: paged loading of the topic and its posts, liking a post and
 * hiding a post, each reported to a TopicDetailView. Every method starts a separate ApiClient
 * request and answers through an HttpSubscriber, so the three can overlap and finish in any order.
 * Only the load reports its end through onLoadFinished; the other two call the view only on
 * success.
 */
package com.ralmetia.card.find.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.find.contract.TopicDetailView;
import com.ralmetia.card.find.model.TopicDetail;

/**
 * 话题详情 Presenter
 */
public class TopicDetailPresenter extends BaseApiHolder {

    private TopicDetailView view;

    public TopicDetailPresenter(Context context, TopicDetailView view) {
        super(context);
        this.view = view;
    }

    // 加载话题详情
    public void loadTopicDetail(String userId, String topicId, String pageNum, String pageSize) {
        // A null detail is never passed to showTopicDetail.
        ApiClient.getInstance().getTopicDetail(userId, topicId, pageNum, pageSize).subscribe(new HttpSubscriber<TopicDetail>(context) {
            @Override
            public void onNext(TopicDetail topicDetail) {
                if (view != null && topicDetail != null) {
                    view.showTopicDetail(topicDetail);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called from both onFinish and onError, each time after the base class's
                // handling, so the view learns that the load ended either way.
                view.onLoadFinished();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onLoadFinished();
            }
        });
    }

    public void hidePost(String userId, String postId) {
        // Hiding is done by sending the unlikePost request for this post; on success the view gets
        // onPostHidden with no data.
        ApiClient.getInstance().unlikePost(userId, postId).subscribe(new HttpSubscriber<Object>(context) {
            @Override
            public void onNext(Object obj) {
                if (view != null) {
                    view.onPostHidden();
                }
            }
        });
    }

    // 点赞帖子
    public void likePost(String userId, String postId) {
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
