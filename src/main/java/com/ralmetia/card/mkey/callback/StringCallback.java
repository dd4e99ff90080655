/*
 * Callback that receives one String value through its onValue method.
 */
package com.ralmetia.card.mkey.callback;

public interface StringCallback {


    void onValue(String text);
}
