package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.bean.CarInfoBean;

/**
 * Single-method callback that receives the CarInfoBean to update.
 */
public interface CarInfoUpdateListener {

    void onUpdate(CarInfoBean model);
}
