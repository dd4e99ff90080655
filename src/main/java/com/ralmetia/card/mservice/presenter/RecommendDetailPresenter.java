/*
 * Fetches one suggestion by id through ApiClient and hands it to a RecommendDetailListener from
 * the subscriber's onNext. Each call starts its own request. Only onNext is overridden, so this
 * class passes no failure to the listener.
 */
package com.ralmetia.card.mservice.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mservice.callback.RecommendDetailListener;
import com.ralmetia.card.mservice.model.RecommendDetail;

public class RecommendDetailPresenter extends BaseApiHolder {
    private RecommendDetailListener callback;

    public RecommendDetailPresenter(Context context, RecommendDetailListener callback) {
        super(context);
        this.callback = callback;
    }

    public void loadRecommendDetail(String userToken, String recommendId) {
        ApiClient.getInstance().getRecommendDetail(userToken, recommendId)
                .subscribe(new HttpSubscriber<RecommendDetail>(context) {
                    @Override
                    public void onNext(RecommendDetail recommendDetail) {
                        // A missing listener or a null body skips the call, so onRecommendDetail
                        // never receives null.
                        if (callback != null && recommendDetail != null) {
                            callback.onRecommendDetail(recommendDetail);
                        }
                    }
                });
    }
}
