package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.RenewRecordCallback;
import com.ralmetia.card.center.model.RenewRec;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

import java.util.List;

/**
 * 获取续费记录！
 */

public class RenewRecordsPresenter extends BaseApiHolder {

    private RenewRecordCallback callback;

    public RenewRecordsPresenter(Context context, RenewRecordCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * pageIndex and pageSize go to getRenewRecords in this order. The list reaches onRenewRecords
     * without a null check.
     */
    public void loadRenewRecords(String token, String pageIndex, String pageSize) {
        ApiClient.getInstance()
                .getRenewRecords(token, pageIndex, pageSize)
                .subscribe(new HttpSubscriber<List<RenewRec>>(context) {
                    @Override
                    public void onNext(List<RenewRec> renewRecs) {
                        if (callback != null)
                            callback.onRenewRecords(renewRecs);
                    }

                    // onLoadFinished follows super on both paths. callback is used unchecked here, so it
                    // must be set.
                    @Override
                    public void onCompleted() {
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
