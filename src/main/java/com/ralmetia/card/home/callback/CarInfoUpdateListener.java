package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.bean.CarInfoBean;

/**
 * Single-method callback that receives the CarInfoBean looked up by plate.
 */
public interface CarInfoUpdateListener {

    void onCarInfoLoaded(CarInfoBean model);
}
