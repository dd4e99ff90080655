/*
 * Resets a password through AccountApiClient and hands the server's CommonBean to a
 * CommonCallback. All four strings go out as given. Only onNext is overridden, so errors and
 * completion are left to HttpSubscriber's own handling.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.bean.CommonBean;
import com.ralmetia.card.center.callback.CommonCallback;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class CommonActionPresenter extends BaseApiHolder {

    private CommonCallback callback;

    /**
     * callback may be null, in which case onNext discards the result.
     */
    public CommonActionPresenter(Context context, CommonCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Uses AccountApiClient.resetPassword. The CommonBean goes to onCommon without a null check.
     */
    public void resetPassword(String phone, String code, String password, String confirmPassword) {
        AccountApiClient.getInstance()
                .resetPassword(phone, code, password, confirmPassword)
                .subscribe(new HttpSubscriber<CommonBean>(context) {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (callback != null)
                            callback.onCommon(commonBean);
                    }
                });
    }
}
