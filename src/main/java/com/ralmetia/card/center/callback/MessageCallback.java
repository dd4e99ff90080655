package com.ralmetia.card.center.callback;

/** 文字消息回调 */
public interface MessageCallback {
    /**
     * Plain text message; unlike ErrorCallback, nothing marks it as an error.
     */
    void onMessage(String text);
}
