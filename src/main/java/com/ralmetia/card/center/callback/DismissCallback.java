package com.ralmetia.card.center.callback;

/** Dialog消失回调 */
public interface DismissCallback {
    /**
     * Called when a dialog goes away; it carries no result.
     */
    void onDismiss();
}
