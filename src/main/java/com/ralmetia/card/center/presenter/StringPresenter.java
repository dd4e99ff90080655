/*
 * Loads the charge rules for a vehicle type from ApiClient and forwards the String to an
 * ErrorCallback's onChargeRulesLoaded. The token and type go out unchanged. Only onNext is
 * overridden, so a failed request produces no callback and relies on HttpSubscriber's default
 * handling.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.ErrorCallback;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class StringPresenter extends BaseApiHolder {

    /**
     * Held as given and possibly null. The only callback method used is onChargeRulesLoaded.
     */
    private ErrorCallback callback;

    public StringPresenter(Context context, ErrorCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Fetches getVehicleChargeRules for the token and vehicle type. Whatever String comes back is passed
     * to callback.onChargeRulesLoaded.
     */
    public void loadChargeRules(String token, String type) {
        ApiClient.getInstance().getVehicleChargeRules(token, type)
                .subscribe(new HttpSubscriber<String>(context) {
                    @Override
                    public void onNext(String rules) {
                        if (callback != null)
                            callback.onChargeRulesLoaded(rules);
                    }
                });
    }
}
