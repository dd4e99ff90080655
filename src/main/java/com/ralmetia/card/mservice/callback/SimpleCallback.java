/*
 * Signals that an operation has finished, passing no result.
 */
package com.ralmetia.card.mservice.callback;

public interface SimpleCallback {
    void onComplete();
}
