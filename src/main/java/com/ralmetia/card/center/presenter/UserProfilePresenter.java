/*
 * Backs a profile screen with four requests that all report to one UserEditCallback: loading the
 * user, loading the user's company, renaming the user and uploading an avatar. The user and avatar
 * calls go through AccountApiClient, while the company lookup uses ApiClient. Each request
 * overrides only onNext, so failures never reach the callback and are left to HttpSubscriber's
 * default handling.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.UserEditCallback;
import com.ralmetia.card.center.model.User;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

/**
 * 用户资料展示与更新
 */

public class UserProfilePresenter extends BaseApiHolder {

    /**
     * Null is allowed, since every onNext checks it before calling back.
     */
    private UserEditCallback callback;

    public UserProfilePresenter(Context context, UserEditCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * A null User never reaches onUserLoaded.
     */
    public void loadUser(String token) {
        // Sends the same request as UserInfoPresenter.loadUserInfo, but with the one-argument
        // subscriber and no onError override, so a failure leaves the screen without a callback.
        AccountApiClient.getInstance()
                .getUserInfo(token)
                .subscribe(new HttpSubscriber<User>(context) {
                    @Override
                    public void onNext(User user) {
                        if (callback != null && user != null)
                            callback.onUserLoaded(user);
                    }
                });
    }

    /**
     * The String returned by getUserCompany(token) is delivered through onCompanyLoaded.
     */
    public void loadCompany(String token) {
        ApiClient.getInstance().getUserCompany(token)
                .subscribe(new HttpSubscriber<String>(context) {
                    @Override
                    public void onNext(String content) {
                        if (callback != null)
                            callback.onCompanyLoaded(content);
                    }
                });
    }

    /**
     * The server's reply is ignored, and onNameChanged echoes the name that was sent. That is why
     * name is final: the subscriber uses it.
     */
    public void updateUser(String token, final String name) {
        AccountApiClient.getInstance()
                .updateUserName(token, name)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object nothing) {
                        if (callback != null)
                            callback.onNameChanged(name);
                    }
                });
    }

    /**
     * Calls AccountApiClient.uploadAvatar with token, data and fileType, and passes the returned String to
     * onAvatarUploaded. Nothing is passed when callback is null.
     */
    public void uploadAvatar(String token, String data, String fileType) {
        AccountApiClient.getInstance()
                .uploadAvatar(token, data, fileType)
                .subscribe(new HttpSubscriber<String>(context) {
                    @Override
                    public void onNext(String content) {
                        if (callback != null)
                            callback.onAvatarUploaded(content);
                    }
                });
    }
}
