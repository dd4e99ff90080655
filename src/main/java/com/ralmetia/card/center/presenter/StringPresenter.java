package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.ErrorCallback;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class StringPresenter extends BaseApiHolder {

    private ErrorCallback callback;

    public StringPresenter(Context context, ErrorCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Fetches getVehicleChargeRules for the status id and card code. Whatever String comes back is passed
     * to callback.onChargeRulesLoaded.
     */
    public void loadChargeRules(String status_id, String carCode) {
        ApiClient.getInstance().getVehicleChargeRules(status_id, carCode)
                .subscribe(new HttpSubscriber<String>(context) {
                    @Override
                    public void onNext(String o) {
                        if (callback != null)
                            callback.onChargeRulesLoaded(o);
                    }
                });
    }
}
