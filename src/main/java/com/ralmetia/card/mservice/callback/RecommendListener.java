package com.ralmetia.card.mservice.callback;

import com.ralmetia.card.mservice.model.Recommend;

import java.util.List;

/**
 * onRecommendLoadFinished ends every load, after success or failure, and carries no detail.
 */
public interface RecommendListener {
    void onRecommendsLoaded(List<Recommend> recommends);

    void onRecommendLoadFinished();
}
