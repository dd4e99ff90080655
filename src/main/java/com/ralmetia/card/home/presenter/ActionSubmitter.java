package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.LogoutCallback;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

/**
 * Deletes a visitor for an account, then reports back through a LogoutCallback.
 */
public class ActionSubmitter extends BaseApiHolder {

    private LogoutCallback callback;

    public ActionSubmitter(Context context, LogoutCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void deleteVisitor(String accountId, String empNo, String empName){
        ApiClient.getInstance().deleteVisitor(accountId, empNo, empName).subscribe(new HttpSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                // The response object is ignored; reaching this override is enough to call
                // onSubmitted.
                if(callback != null){
                    callback.onSubmitted();
                }
            }
        });
    }
}
