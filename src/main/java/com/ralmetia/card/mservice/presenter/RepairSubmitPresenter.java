package com.ralmetia.card.mservice.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mservice.callback.ActionCallback;

/**
 * Submits a repair request with its contact, description and images, and tells the caller
 * through onSubmitted when it succeeds.
 */
public class RepairSubmitPresenter extends BaseApiHolder {
    private ActionCallback callback;

    public RepairSubmitPresenter(Context context, ActionCallback callback) {
        super(context);
        this.callback = callback;
    }


    /**
     * Only success calls the callback; failures are left to HttpSubscriber's own handling and
     * never reach onSubmitted.
     */
    public void submit(String userToken, String contactPhone, String contactName, String describe, String images) {
        ApiClient.getInstance().addRepairRequest(userToken, contactPhone, contactName, describe, images)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        if (callback != null) {
                            callback.onSubmitted();
                        }
                    }
                });
    }
}
