package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.model.User;

/** 获取用户信息回调 */
public interface UserCallback {
    /**
     * Same signature as UserDetailCallback.onUser, but with no onLoadFailed step.
     */
    void onUser(User user);
}
