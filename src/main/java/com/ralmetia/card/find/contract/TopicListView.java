package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.Topic;

import java.util.List;

/**
 * Topic list callbacks. It declares showLoading but no hideLoading.
 */
public interface TopicListView {
    void showLoading();

    void showTopics(List<Topic> topics);
}
