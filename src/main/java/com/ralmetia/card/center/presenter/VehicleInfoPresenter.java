/*
 * Issues vehicle requests through the ApiClient singleton and forwards each successful response to
 * a VehicleCallback. Both methods take a token and subscribe with an HttpSubscriber built on the
 * inherited context. They drop the result when no callback was given.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.bean.CommonBean;
import com.ralmetia.card.center.callback.VehicleCallback;
import com.ralmetia.card.center.model.VehicleInfo;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

/**
 * 描述:车辆基本信息
 */

public class VehicleInfoPresenter extends BaseApiHolder {
    /**
     * May be null; each forwarding site checks it before use.
     */
    private VehicleCallback callback;

    public VehicleInfoPresenter(Context context, VehicleCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 描述:请求车辆信息
     */
    public void loadVehicleInfo(String token) {
        // Only onNext is overridden here, so nothing reaches the callback when a request fails.
        ApiClient.getInstance().getVehicleInfo(token).subscribe(new HttpSubscriber<VehicleInfo>(context) {
            @Override
            public void onNext(VehicleInfo vehicleInfo) {
                if (callback != null) {
                    callback.onVehicle(vehicleInfo);
                }
            }
        });
    }

    /**
     * Unbinds the vehicle and hands the CommonBean answer to onCommon.
     */
    public void unbindVehicle(String token) {
        // As with loading, only onNext is overridden, so a failed unbind produces no callback.
        ApiClient.getInstance().unbindVehicle(token).subscribe(new HttpSubscriber<CommonBean>(context) {
            @Override
            public void onNext(CommonBean commonBean) {
                if (callback != null) {
                    callback.onCommon(commonBean);
                }
            }
        });
    }
}
