/*
 * Runs one visit-record request with paging values, an isVisiting flag and a keyword, all passed
 * as strings. The resulting list goes to VisitRecView, and onLoadFinished is called after
 * completion or error.
 */
package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.MyApplication;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.model.MVisitRec;
import com.ralmetia.card.home.callback.VisitRecView;

import java.util.List;

/**
 * Loads visit records for the given account and filters, delivering them to a VisitRecView.
 */
public class VisitRecordLoader extends BaseApiHolder {
    private VisitRecView callback;

    public VisitRecordLoader(Context context, VisitRecView callback) {
        super(context);
        this.callback = callback;
    }

    public void loadVisitRecords(String accountId, String pageNo, String pageSize, String isVisiting,
                                  String keyword){
        // The five arguments go to getVisitRecords unchanged.
        ApiClient.getInstance().getVisitRecords(accountId, pageNo, pageSize, isVisiting, keyword).subscribe(new HttpSubscriber<List<MVisitRec>>(context) {
            @Override
            public void onNext(List<MVisitRec> mVisitRecs) {
                // The shared MyApplication.isFirstLaunch flag is set here in onNext, and only when
                // a view is attached, not on completion. With no callback, the flag stays
                // untouched.
                if(callback != null){
                    MyApplication.isFirstLaunch = true;
                    // The list is not null-checked, so showVisitRecords may receive null.
                    callback.showVisitRecords(mVisitRecs);
                }

            }

            @Override
            public void onCompleted() {
                // onLoadFinished follows the superclass in both overrides. callback is not
                // null-checked there, so it must be non-null.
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
