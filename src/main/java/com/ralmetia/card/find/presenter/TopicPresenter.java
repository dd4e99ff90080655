/*
 * Loads one page of topics and publishes a new post under a topic, reporting both to a
 * TopicListView. Each call starts an ApiClient request handled by an HttpSubscriber. Unlike
 * TopicListPresenter, this loader reports no end of load, so the view hears back only on success.
 */
package com.ralmetia.card.find.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.find.contract.TopicListView;
import com.ralmetia.card.find.model.Topic;

import java.util.List;

/**
 * 话题页面 Presenter
 */
public class TopicPresenter extends BaseApiHolder {

    private TopicListView view;

    public TopicPresenter(Context context, TopicListView view) {
        super(context);
        this.view = view;
    }

    // 获取话题列表
    public void loadTopics(String userId, String pageNum, String pageSize) {
        // A null list is dropped; an empty list still reaches showTopics.
        ApiClient.getInstance().getTopics(userId, pageNum, pageSize).subscribe(new HttpSubscriber<List<Topic>>(context) {
            @Override
            public void onNext(List<Topic> topics) {
                if (view != null && topics != null) {
                    view.showTopics(topics);
                }
            }
        });
    }

    // 发布帖子
    public void publishPost(String userId, String topicId, String postName, String content, String imgPath) {
        // imgPath is a single string here and is passed as given; on success onPublishSuccess is
        // called with no data.
        ApiClient.getInstance().addFindPost(userId, topicId, postName, content, imgPath).subscribe(new HttpSubscriber<Object>(context) {
            @Override
            public void onNext(Object obj) {
                if (view != null) {
                    view.onPublishSuccess();
                }
            }
        });
    }
}
