package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.Topic;

import java.util.List;

/**
 * Hot topic callbacks. It declares showLoading but no hideLoading.
 */
public interface HotTopicView {
    void showLoading();

    void showHotTopics(List<Topic> topics);
}
