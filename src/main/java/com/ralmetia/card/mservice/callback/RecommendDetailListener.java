/*
 * Delivers a single RecommendDetail to the caller when it is ready.
 */
package com.ralmetia.card.mservice.callback;

import com.ralmetia.card.mservice.model.RecommendDetail;

public interface RecommendDetailListener {
    void onRecommendDetail(RecommendDetail recommendDetail);
}
