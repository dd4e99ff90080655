/*
 * Fetches renewal details for a token and a months value from ApiClient and passes the RenewInfo
 * to a RenewInfoCallback. A null result is still forwarded.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.RenewInfoCallback;
import com.ralmetia.card.center.model.RenewInfo;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

/**
 * 续费信息
 */

public class RenewInfoPresenter extends BaseApiHolder {

    private RenewInfoCallback callback;

    public RenewInfoPresenter(Context context, RenewInfoCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void loadRenewInfo(String token, String months) {
        ApiClient.getInstance()
                .getRenewInfo(token, months)
                .subscribe(new HttpSubscriber<RenewInfo>(context, false) {
                    @Override
                    public void onNext(RenewInfo renewInfo) {
                        if (callback != null)
                            callback.onRenewInfo(renewInfo);
                    }
                });
    }
}
