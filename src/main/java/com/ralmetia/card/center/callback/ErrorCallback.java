package com.ralmetia.card.center.callback;

/** 错误信息回调 */
public interface ErrorCallback {
    /**
     * The charge rules arrive as display text, not as a model.
     */
    void onChargeRulesLoaded(String rules);
}
