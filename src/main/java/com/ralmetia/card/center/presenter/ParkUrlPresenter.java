package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.bean.GetParkUrlBean;
import com.ralmetia.card.center.callback.ParkUrlCallback;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class ParkUrlPresenter extends BaseApiHolder {

    private ParkUrlCallback callback;

    public ParkUrlPresenter(Context context, ParkUrlCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Unlike loadParkUrlSilently, this subscriber is built with an extra false argument and also
     * reports through onLoadFailed from onError(Throwable).
     */
    public void loadParkUrl(String parkNumber) {
        AccountApiClient.getInstance()
                .getParkUrl(parkNumber)
                .subscribe(new HttpSubscriber<GetParkUrlBean>(context, false) {
                    @Override
                    public void onNext(GetParkUrlBean parkUrl) {
                        if (callback != null)
                            callback.onParkUrl(parkUrl);
                    }

                    // onLoadFailed runs after the base handling. callback is used here without a null
                    // check, so it must be set.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onLoadFailed();
                    }
                });
    }

    /**
     * Sends the same request as loadParkUrl, but with the one-argument subscriber and no
     * onError(Throwable) override.
     */
    public void loadParkUrlSilently(String parkNumber) {
        AccountApiClient.getInstance()
                .getParkUrl(parkNumber)
                .subscribe(new HttpSubscriber<GetParkUrlBean>(context) {
                    @Override
                    public void onNext(GetParkUrlBean parkUrl) {
                        if (callback != null)
                            callback.onParkUrl(parkUrl);
                    }
                });
    }
}
