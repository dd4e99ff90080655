package com.ralmetia.card.mservice.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mservice.callback.ActionCallback;

/**
 * Submits a request for an existing repair id and tells the caller through onDismiss when it
 * succeeds.
 */
public class RepairSubmitPresenter extends BaseApiHolder {
    private ActionCallback callback;

    public RepairSubmitPresenter(Context context, ActionCallback callback) {
        super(context);
        this.callback = callback;
    }


    /**
     * Only success calls the callback; failures are left to HttpSubscriber's own handling and
     * never reach onDismiss.
     */
    public void submit(String userToken, String repairId, String describe, String contact, String images) {
        ApiClient.getInstance().submitPostDelete(userToken, repairId, describe, contact, images)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        if (callback != null) {
                            callback.onDismiss();
                        }
                    }
                });
    }
}
