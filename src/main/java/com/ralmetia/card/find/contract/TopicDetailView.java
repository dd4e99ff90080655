package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.TopicDetail;

/**
 * Topic detail callbacks. This is the only contract here declaring showError.
 */
public interface TopicDetailView {
    void showLoading();

    void showTopicDetail(TopicDetail topicDetail);

    void hideLoading();

    void showError();

}
