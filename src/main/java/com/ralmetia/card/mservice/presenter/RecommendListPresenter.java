/*
 * Requests a page of suggestions from ApiClient, with the token, page and size passed as strings,
 * and forwards the list to a RecommendListener. Besides onNext, the subscriber overrides onFinish
 * and onError. Each of these runs the base handling first and then tells the listener that the
 * load has finished.
 */
package com.ralmetia.card.mservice.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mservice.callback.RecommendListener;
import com.ralmetia.card.mservice.model.Recommend;

import java.util.List;

/**
 * Loads one page of suggestions. It also reports the end of every load, so callers can stop the
 * spinner.
 */
public class RecommendListPresenter extends BaseApiHolder {
    private RecommendListener callback;

    public RecommendListPresenter(Context context, RecommendListener callback) {
        super(context);
        this.callback = callback;
    }

    public void loadRecommends(String userToken, String page, String size) {
        ApiClient.getInstance().getRecommends(userToken, page, size)
                .subscribe(new HttpSubscriber<List<Recommend>>(context) {
                    @Override
                    public void onNext(List<Recommend> list) {
                        // Only a non-null list reaches onRecommendsLoaded; an empty list still
                        // gets through.
                        if (callback != null && list != null) {
                            callback.onRecommendsLoaded(list);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish ends every load, after success or error, so the spinner always stops.
                        super.onFinish();
                        callback.onRecommendLoadFinished();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base error handling runs before the listener hears that the load has
                        // finished.
                        super.onError(throwable);
                        callback.onRecommendLoadFinished();
                    }
                });
    }
}
