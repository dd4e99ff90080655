package com.ralmetia.card.center.callback;

/** 刷新回调 */
public interface RefreshCallback {
    /**
     * Called once the feedback has been added; it carries no data.
     */
    void onFeedbackAdded();
}
