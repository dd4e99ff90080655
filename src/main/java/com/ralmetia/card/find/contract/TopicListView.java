package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.Topic;

import java.util.List;

/**
 * Topic list callbacks: publish success and the loaded topics.
 */
public interface TopicListView {
    void onPublishSuccess();

    void showTopics(List<Topic> topics);
}
