/*
 * Callback through which a loading dialog reports that it was cancelled.
 */
package com.ralmetia.card.common.api;

public interface CancelCallback {
    void onCancel();
}
