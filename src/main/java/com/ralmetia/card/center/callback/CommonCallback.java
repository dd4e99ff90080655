/*
 * Delivers a CommonBean result to the caller through its one method, onCommon.
 */
package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.bean.CommonBean;

/** 通用回调 */
public interface CommonCallback {
    void onCommon(CommonBean commonBean);
}
