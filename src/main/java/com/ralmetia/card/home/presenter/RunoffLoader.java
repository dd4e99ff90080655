/*
 * Requests a page of runoff records for an account and shows them through RunoffView.
 * onLoadFinished is then called from whichever of completion or error ends the request, so the
 * view hears once per request that loading ended.
 */
package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.model.Runoff;
import com.ralmetia.card.home.callback.RunoffView;

import java.util.List;

public class RunoffLoader extends BaseApiHolder {

    private RunoffView callback;

    public RunoffLoader(Context context, RunoffView callback) {
        super(context);
        this.callback = callback;
    }

    public void loadRunoffs(String accountId, String pageNo, String pageSize){
        // pageNo and pageSize are strings passed straight to the request, with no range check
        // here.
        ApiClient.getInstance().getRunoffs(accountId, pageNo, pageSize)
                .subscribe(new HttpSubscriber<List<Runoff>>(context) {
            @Override
            public void onNext(List<Runoff> runoffs) {
                // A null list is skipped, so showRunoffs only ever gets a list; an empty list
                // still goes through.
                if(callback != null && runoffs != null){
                    callback.showRunoffs(runoffs);
                }
            }

            @Override
            public void onCompleted() {
                // Both overrides call onLoadFinished after the superclass. callback must be non-null,
                // as it is not checked there.
                super.onCompleted();
                callback.onLoadFinished();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onLoadFinished();
            }


        });
    }
}
