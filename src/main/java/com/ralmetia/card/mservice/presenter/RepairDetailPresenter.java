/*
 * Fetches one repair request by id through ApiClient and passes it to a RepairDetailListener from
 * the subscriber's onNext. Only onNext is overridden, so errors are left to HttpSubscriber's own
 * handling.
 */
package com.ralmetia.card.mservice.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mservice.callback.RepairDetailListener;
import com.ralmetia.card.mservice.model.RepairDetail;

public class RepairDetailPresenter extends BaseApiHolder {
    private RepairDetailListener callback;

    public RepairDetailPresenter(Context context, RepairDetailListener callback) {
        super(context);
        this.callback = callback;
    }

    public void loadRepairDetail(String userToken, String repairId) {
        ApiClient.getInstance().getRepairDetail(userToken, repairId)
                .subscribe(new HttpSubscriber<RepairDetail>(context) {
                    @Override
                    public void onNext(RepairDetail detail) {
                        // A missing listener or a null detail skips the call, so onRepairDetail
                        // never receives null.
                        if (callback != null && detail != null) {
                            callback.onRepairDetail(detail);
                        }
                    }
                });
    }
}
