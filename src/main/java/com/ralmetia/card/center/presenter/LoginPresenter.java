/*
 * Logs in with phone and password through AccountApiClient and passes the resulting User to a
 * UserCallback. onNext forwards only a non-null User to a non-null callback. Failures reach only
 * HttpSubscriber's default handling, so onUser is the only signal the caller receives.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.UserCallback;
import com.ralmetia.card.center.model.User;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class LoginPresenter extends BaseApiHolder {

    private UserCallback callback;

    public LoginPresenter(Context context, UserCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void login(String phone, String password) {
        AccountApiClient.getInstance()
                .login(phone, password)
                .subscribe(new HttpSubscriber<User>(context) {
                    @Override
                    public void onNext(User user) {
                        if (callback != null && user != null)
                            callback.onUser(user);
                    }
                });
    }
}
