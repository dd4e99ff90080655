package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.model.User;

/** 用户信息编辑回调 */
public interface UserEditCallback {
    /**
     * Loading returns the whole User; a name change, the company and an avatar upload pass a string.
     */
    void onUserLoaded(User user);
    void onNameChanged(String name);
    void onCompanyLoaded(String company);
    void onAvatarUploaded(String url);
}
