package com.ralmetia.card.center.callback;

/** 文字消息回调 */
public interface MessageCallback {
    /**
     * Hands back the address of the uploaded image as text.
     */
    void onImageUploaded(String url);
}
