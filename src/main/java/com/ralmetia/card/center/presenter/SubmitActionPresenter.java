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
     * Calls updatePassword with phone, code, pwd and confirmPwd as given, without comparing the
     * two passwords here. The result is discarded, and onSubmitted fires.
     */
    public void updatePassword(String phone, String code, String pwd, String confirmPwd) {
        AccountApiClient.getInstance()
                .updatePassword(phone, code, pwd, confirmPwd)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        if (callback != null)
                            callback.onSubmitted();
                    }
                });
    }
}
