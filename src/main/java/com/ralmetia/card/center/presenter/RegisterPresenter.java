/*
 * Registers an account through AccountApiClient with phone, code, password and confirmPassword as
 * given, then hands the server's RegisterBean to a RegisterCallback. onNext skips a null bean or a
 * null callback. Errors are left to HttpSubscriber, so onRegister is the only signal.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.bean.RegisterBean;
import com.ralmetia.card.center.callback.RegisterCallback;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

/**
 * 注册！
 */

public class RegisterPresenter extends BaseApiHolder {

    private RegisterCallback callback;

    public RegisterPresenter(Context context, RegisterCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * password and confirmPassword are not compared here; both go to the server.
     */
    public void register(final String phone, final String code, String password
            , String confirmPassword) {
        AccountApiClient.getInstance()
                .register(phone, code, password, confirmPassword)
                .subscribe(new HttpSubscriber<RegisterBean>(context) {
                    @Override
                    public void onNext(RegisterBean registerBean) {
                        if (callback != null && registerBean != null)
                            callback.onRegister(registerBean);
                    }
                });
    }
}
