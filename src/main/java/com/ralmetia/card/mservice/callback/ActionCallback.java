package com.ralmetia.card.mservice.callback;

/**
 * Signals a dismissal and carries no data.
 */
public interface ActionCallback {
    void onDismiss();
}
