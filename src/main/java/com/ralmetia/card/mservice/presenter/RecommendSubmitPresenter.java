/*
 * Posts a suggestion, with its contact, text and comma-joined image string, through ApiClient and
 * tells a SimpleCallback when the server answers.
 */
package com.ralmetia.card.mservice.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mservice.callback.SimpleCallback;

public class RecommendSubmitPresenter extends BaseApiHolder {
    private SimpleCallback callback;

    public RecommendSubmitPresenter(Context context, SimpleCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void submit(String userToken, String contact, String describe, String imgs) {
        ApiClient.getInstance().addParkProposal(userToken, contact, describe, imgs)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        // The response body is ignored. onComplete runs only from onNext, so a
                        // failed post leaves the callback uncalled.
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }
}
