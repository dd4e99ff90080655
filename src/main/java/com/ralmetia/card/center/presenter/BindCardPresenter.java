package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.DismissCallback;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

/**
 * 获取验证码
 */

public class BindCardPresenter extends BaseApiHolder {

    private DismissCallback callback;

    public BindCardPresenter(Context context, DismissCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Calls AccountApiClient.getValidateCode with phone and type. The result is
     * discarded, and only onCodeSent fires, which is skipped when callback is null.
     */
    public void requestValidateCode(String phone, String type) {
        AccountApiClient.getInstance()
                .getValidateCode(phone, type)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object result) {
                        if (callback != null)
                            callback.onCodeSent();
                    }
                });
    }
}
