/*
 * Callback through which onDetail passes on a single CarInfoBean.
 */
package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.bean.CarInfoBean;

public interface CarInfoDetailListener {

    void onDetail(CarInfoBean model);
}
