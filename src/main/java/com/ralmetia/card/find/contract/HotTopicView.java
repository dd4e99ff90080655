package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.Topic;

import java.util.List;

/**
 * Hot topic callbacks: the loaded topics and the end of each load.
 */
public interface HotTopicView {
    void onLoadFinished();

    void showHotTopics(List<Topic> topics);
}
