/*
 * Requests one page of the user's feedback entries from AccountApiClient and delivers them to a
 * FeedbackListCallback. onFeedbackList gets the list as returned. onFinish runs after
 * HttpSubscriber's base handling both on completion and on error, so the caller can end a loading
 * state either way.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.FeedbackListCallback;
import com.ralmetia.card.center.model.MFeedback;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

import java.util.List;

public class FeedbackPresenter extends BaseApiHolder {

    private FeedbackListCallback callback;

    public FeedbackPresenter(Context context, FeedbackListCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Loads one page of feedback. pageIndex and pageSize are passed through as strings, in that order.
     */
    public void loadFeedback(String token, String pageIndex, String pageSize) {
        AccountApiClient.getInstance()
                .getFeedbackList(token, pageIndex, pageSize)
                .subscribe(new HttpSubscriber<List<MFeedback>>(context) {
                    @Override
                    public void onNext(List<MFeedback> feedbackList) {
                        // Unlike the comments and posts loaders, a null list is passed on here, so
                        // onFeedbackList must cope with null.
                        if (callback != null)
                            callback.onFeedbackList(feedbackList);
                    }

                    @Override
                    public void onCompleted() {
                        // onFinish is called without a null check, both here and in onError, so
                        // callback must be set.
                        super.onCompleted();
                        callback.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFinish();
                    }
                });
    }
}
