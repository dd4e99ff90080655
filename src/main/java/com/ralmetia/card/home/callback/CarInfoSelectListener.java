package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.bean.CarInfoBean;

/**
 * Single-method callback that receives the CarInfoBean the user selected.
 */
public interface CarInfoSelectListener {

    void onSelect(CarInfoBean model);
}
