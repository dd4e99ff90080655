package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.bean.GetParkUrlBean;

/**
 * 获取停车URL回调
 */
public interface ParkUrlCallback {
    /**
     * Failure signal, kept separate from the result passed to onParkUrl.
     */
    void onLoadFailed();

    void onParkUrl(GetParkUrlBean getParkUrlBean);
}
