package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.bean.CarInfoBean;
import com.ralmetia.card.home.callback.CarInfoSelectListener;

/**
 * Fetches the location of the user's own car and passes it to the select listener.
 */
public class CarInfoLoader extends BaseApiHolder {
    private CarInfoSelectListener callback;
    public CarInfoLoader(Context context, CarInfoSelectListener callback) {
        super(context);
        this.callback = callback;
    }

    public void loadCarLocation(String userId){
        ApiClient.getInstance().getMyVehicleLocation(userId).subscribe(new HttpSubscriber<CarInfoBean>(context) {
            @Override
            public void onNext(CarInfoBean carInfoBean) {
                // Only the listener is null-checked. The bean goes to onCarInfoLoaded as received, null
                // included.
                if(callback != null){
                    callback.onCarInfoLoaded(carInfoBean);
                }
            }
        });
    }
}
