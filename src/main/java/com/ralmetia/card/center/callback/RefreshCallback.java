package com.ralmetia.card.center.callback;

/** 刷新回调 */
public interface RefreshCallback {
    /**
     * Carries no data; the receiver decides what to refresh.
     */
    void onRefresh();
}
