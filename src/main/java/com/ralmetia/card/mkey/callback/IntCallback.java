/*
 * Callback that receives a single int position through onKeyStatusSet.
 */
package com.ralmetia.card.mkey.callback;

public interface IntCallback {
    void onKeyStatusSet(int position);
}
