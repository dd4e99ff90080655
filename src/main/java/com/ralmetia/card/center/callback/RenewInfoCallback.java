/*
 * Passes one RenewInfo model to the caller through onRenewInfo, its only method.
 */
package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.model.RenewInfo;

/** 获取续费信息回调 */
public interface RenewInfoCallback {
    void onRenewInfo(RenewInfo renewInfo);
}
