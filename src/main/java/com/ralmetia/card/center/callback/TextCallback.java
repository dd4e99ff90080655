/*
 * Returns a plain string to the caller through its single method, onText.
 */
package com.ralmetia.card.center.callback;

/** 回调字符串 */
public interface TextCallback {
    void onText(String text);
}
