/*
 * Reports through its one method, onSubmitted, which takes no arguments and passes no data.
 */
package com.ralmetia.card.center.callback;

/** 提交成功回调 */
public interface LogoutCallback {
    void onSubmitted();
}
