/*
 * Passes a RegisterBean back to the caller through its only method, onRegister.
 */
package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.bean.RegisterBean;

/** 用户注册回调 */
public interface RegisterCallback {
    void onRegister(RegisterBean registerBean);
}
