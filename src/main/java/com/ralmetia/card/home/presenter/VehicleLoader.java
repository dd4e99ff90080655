/*
 * Wraps two ApiClient plate lookups, getOtherVehicleLocation and getOtherVehiclePayment, each
 * subscribed with an HttpSubscriber built on the inherited context. Either result is handed to the
 * update listener without filtering, and errors and completion stay with HttpSubscriber.
 */
package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.bean.CarInfoBean;
import com.ralmetia.card.home.callback.CarInfoUpdateListener;

/**
 * Two lookups of a car by plate, for place or for fee. Both end in onCarInfoLoaded, so the listener cannot
 * tell which ran.
 */
public class VehicleLoader extends BaseApiHolder {

    private CarInfoUpdateListener callback;

    public VehicleLoader(Context context, CarInfoUpdateListener callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Location request by account id and plate number.
     */
    public void loadCarInfoByPlate(String accountId, String plateNumber){
        ApiClient.getInstance().getOtherVehicleLocation(accountId, plateNumber).subscribe(new HttpSubscriber<CarInfoBean>(context) {
            @Override
            public void onNext(CarInfoBean carInfoBean) {
                if(callback != null){
                    // The bean is not null-checked, so onCarInfoLoaded can receive null from
                    // either method.
                    callback.onCarInfoLoaded(carInfoBean);
                }
            }
        });
    }

    /**
     * Payment request with the same arguments. A view that must tell the two results apart has to
     * track which method it called.
     */
    public void loadCarPaymentByPlate(String accountId, String plateNumber){
        ApiClient.getInstance().getOtherVehiclePayment(accountId, plateNumber).subscribe(new HttpSubscriber<CarInfoBean>(context) {
            @Override
            public void onNext(CarInfoBean carInfoBean) {
                if(callback != null){
                    callback.onCarInfoLoaded(carInfoBean);
                }
            }
        });
    }
}
