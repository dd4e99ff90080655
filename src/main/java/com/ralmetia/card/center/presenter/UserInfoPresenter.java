package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.UserDetailCallback;
import com.ralmetia.card.center.model.User;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class UserInfoPresenter extends BaseApiHolder {

    private UserDetailCallback callback;

    public UserInfoPresenter(Context context, UserDetailCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Sends the same getUserInfo request as UserProfilePresenter.loadUser, but with the extra
     * false subscriber argument and an onError(Throwable) override.
     */
    public void loadUserInfo(String token) {
        AccountApiClient.getInstance()
                .getUserInfo(token)
                .subscribe(new HttpSubscriber<User>(context, false) {
                    @Override
                    public void onNext(User user) {
                        if (callback != null && user != null)
                            callback.onUser(user);
                    }

                    // onLoadFailed runs after super, and callback must be non-null here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onLoadFailed();
                    }
                });
    }
}
