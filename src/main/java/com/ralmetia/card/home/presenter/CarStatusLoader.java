/*
 * Issues one payment request for an account and forwards the CarInfoBean from onNext to the detail
 * listener. Errors and completion are left to HttpSubscriber, and the listener is not told about
 * them.
 */
package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.bean.CarInfoBean;
import com.ralmetia.card.home.callback.CarInfoDetailListener;

/**
 * Looks up the payment info of the user's own car and hands it to the detail listener.
 */
public class CarStatusLoader extends BaseApiHolder {
    private CarInfoDetailListener callback;
    public CarStatusLoader(Context context, CarInfoDetailListener callback) {
        super(context);
        this.callback = callback;
    }

    public void loadCarPayment(String accountId){
        ApiClient.getInstance().getMyVehiclePayment(accountId).subscribe(new HttpSubscriber<CarInfoBean>(context) {
            @Override
            public void onNext(CarInfoBean carInfoBean) {
                // Only the listener is checked, so a null bean is still passed to onDetail.
                if(callback != null)
                    callback.onDetail(carInfoBean);
            }
        });
    }
}
