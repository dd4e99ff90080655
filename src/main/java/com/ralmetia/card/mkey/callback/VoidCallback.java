/*
 * Callback with a single run method that takes no arguments and returns nothing.
 */
package com.ralmetia.card.mkey.callback;

public interface VoidCallback {
    void run();
}
