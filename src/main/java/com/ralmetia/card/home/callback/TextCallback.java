/*
 * Single callback that delivers one text result through onResult.
 */
package com.ralmetia.card.home.callback;

public interface TextCallback {

    void onResult(String text);
}
