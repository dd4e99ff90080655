package com.ralmetia.card.center.callback;

/** 错误信息回调 */
public interface ErrorCallback {
    /**
     * Errors arrive as display text, not as exceptions or codes.
     */
    void onError(String errorText);
}
