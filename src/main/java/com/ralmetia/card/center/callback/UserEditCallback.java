package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.model.User;

/** 用户信息编辑回调 */
public interface UserEditCallback {
    /**
     * Saving returns the whole User; each field change passes only its string.
     */
    void onUserSaved(User user);
    void onNameChanged(String name);
    void onPhoneChanged(String phone);
    void onAddressChanged(String addressParam);
}
