package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.LogoutCallback;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class SubmitActionPresenter extends BaseApiHolder {

    private LogoutCallback callback;

    public SubmitActionPresenter(Context context, LogoutCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Calls updatePassword with token, originalPassword, password and confirmPassword as given,
     * without comparing the two new passwords here. The result is discarded, and onSubmitted fires.
     */
    public void updatePassword(String token, String originalPassword, String password, String confirmPassword) {
        AccountApiClient.getInstance()
                .updatePassword(token, originalPassword, password, confirmPassword)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        if (callback != null)
                            callback.onSubmitted();
                    }
                });
    }
}
