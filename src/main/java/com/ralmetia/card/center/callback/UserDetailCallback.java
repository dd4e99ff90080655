package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.model.User;

/**
 * 用户信息回调
 */
public interface UserDetailCallback {
    void onUser(User user);

    /**
     * Unlike UserCallback, this interface adds an onLoadFailed failure signal.
     */
    void onLoadFailed();
}
