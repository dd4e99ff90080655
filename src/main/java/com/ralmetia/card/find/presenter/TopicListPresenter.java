/*
 * Loads one page of hot topics for a HotTopicView. The request goes through ApiClient.getTopics,
 * the same call that TopicPresenter.loadTopics makes, but here the list goes to showHotTopics and
 * the end of the load is also reported.
 */
package com.ralmetia.card.find.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.find.contract.HotTopicView;
import com.ralmetia.card.find.model.Topic;

import java.util.List;

/**
 * 话题列表 Presenter
 */
public class TopicListPresenter extends BaseApiHolder {

    private HotTopicView view;

    public TopicListPresenter(Context context, HotTopicView view) {
        super(context);
        this.view = view;
    }

    // 获取热门话题列表
    public void loadTopicList(String userId, String pageNum, String pageSize) {
        // Null lists are skipped while empty ones pass through; onLoadFinished follows the base
        // handling in both onFinish and onError.
        ApiClient.getInstance().getTopics(userId, pageNum, pageSize).subscribe(new HttpSubscriber<List<Topic>>(context) {
            @Override
            public void onNext(List<Topic> topics) {
                if (view != null && topics != null) {
                    view.showHotTopics(topics);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onLoadFinished();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onLoadFinished();
            }
        });
    }
}
