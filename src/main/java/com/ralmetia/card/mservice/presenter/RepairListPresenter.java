package com.ralmetia.card.mservice.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mservice.callback.RepairRecListener;
import com.ralmetia.card.mservice.model.RepairRec;

import java.util.List;

/**
 * Loads pages of repair records, filtered by status, and cancels a single record.
 */
public class RepairListPresenter extends BaseApiHolder {
    private RepairRecListener callback;
    /** Counts record loads: only the answer to the latest one reaches onRepairRecords. */
    private int recordLoads;

    public RepairListPresenter(Context context, RepairRecListener callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Every load, successful or not, ends in onRepairLoadFinished after the base handling.
     */
    public void loadRepairRecords(String userToken, String status, String page, String size) {
        final int load = ++recordLoads;
        ApiClient.getInstance().getRepairRecords(userToken, status, page, size)
                .subscribe(new HttpSubscriber<List<RepairRec>>(context) {
                    @Override
                    public void onNext(List<RepairRec> list) {
                        if (callback != null && list != null && load == recordLoads) {
                            callback.onRepairRecords(list);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        callback.onRepairLoadFinished();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        callback.onRepairLoadFinished();
                    }
                });
    }

    public void cancelRepair(String userToken, String recordId) {
        // Cancels the repair request with this id. The response body is ignored.
        ApiClient.getInstance().closeRepairRequest(userToken, recordId)
                .subscribe(new HttpSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        if (callback != null) {
                            callback.onRepairCancelled();
                        }
                    }
                });
    }
}
