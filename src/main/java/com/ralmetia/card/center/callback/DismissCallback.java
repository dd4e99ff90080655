package com.ralmetia.card.center.callback;

/** Dialog消失回调 */
public interface DismissCallback {
    /**
     * Called once the verification code has been sent; it carries no result.
     */
    void onCodeSent();
}
