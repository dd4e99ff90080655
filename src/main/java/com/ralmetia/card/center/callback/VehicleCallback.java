/*
 * Has two result paths: onVehicle hands over a VehicleInfo model, and onCommon a generic
 * CommonBean response.
 */
package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.bean.CommonBean;
import com.ralmetia.card.center.model.VehicleInfo;

/** 车辆信息回调 */
public interface VehicleCallback {
    void onVehicle(VehicleInfo vehicleInfo);
    void onCommon(CommonBean commonBean);
}
