package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.RefreshCallback;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class ConfirmPresenter extends BaseApiHolder {

    private RefreshCallback callback;

    public ConfirmPresenter(Context context, RefreshCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Sends addFeedback with the four values as given. The result Object is discarded, and only
     * onFeedbackAdded fires, which is skipped when callback is null.
     */
    public void addFeedback(final String token, String contactInfo, final String content, String images) {
        AccountApiClient.getInstance()
                .addFeedback(token, contactInfo, content, images)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object result) {
                        if (callback != null)
                            callback.onFeedbackAdded();
                    }
                });
    }
}
