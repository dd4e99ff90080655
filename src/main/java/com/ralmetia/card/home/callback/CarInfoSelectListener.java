package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.bean.CarInfoBean;

/**
 * Single-method callback that receives the CarInfoBean loaded for the user's own car.
 */
public interface CarInfoSelectListener {

    void onCarInfoLoaded(CarInfoBean model);
}
