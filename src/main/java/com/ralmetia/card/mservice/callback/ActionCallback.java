package com.ralmetia.card.mservice.callback;

/**
 * Signals a successful submit and carries no data.
 */
public interface ActionCallback {
    void onSubmitted();
}
