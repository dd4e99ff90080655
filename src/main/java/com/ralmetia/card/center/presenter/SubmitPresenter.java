package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.CompletionCallback;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

/**
 * 绑定车辆
 */

public class SubmitPresenter extends BaseApiHolder {

    private CompletionCallback callback;

    public SubmitPresenter(Context context, CompletionCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Binds the vehicle with all five values passed as given. The Object given to onNext is
     * ignored, and onComplete carries no data. Nothing is called when callback is null.
     */
    public void bindVehicle(String token, String vehicleNumber, String brands, final String colour, String colourCode) {
        ApiClient.getInstance().bindVehicle(token, vehicleNumber, brands, colour, colourCode)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object result) {
                        if (callback != null)
                            callback.onComplete();
                    }
                });
    }
}
