/*
 * Signals completion through onComplete, which carries no data and no error.
 */
package com.ralmetia.card.center.callback;

/** 回调完成 */
public interface CompletionCallback {
    void onComplete();
}
