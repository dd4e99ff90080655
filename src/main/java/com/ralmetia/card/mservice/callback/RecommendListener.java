package com.ralmetia.card.mservice.callback;

import com.ralmetia.card.mservice.model.Recommend;

import java.util.List;

/**
 * On failure, onRecommendLoadFailed is called and gives no reason.
 */
public interface RecommendListener {
    void onRecommendsLoaded(List<Recommend> recommends);

    void onRecommendLoadFailed();
}
