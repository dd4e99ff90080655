package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.TopicDetail;

/**
 * Topic detail callbacks: the detail, the end of each load, a hidden post and a like.
 */
public interface TopicDetailView {
    void onLoadFinished();

    void showTopicDetail(TopicDetail topicDetail);

    void onPostHidden();

    void onLikeSuccess();

}
