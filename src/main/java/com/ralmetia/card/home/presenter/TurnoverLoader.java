/*
 * Runs one filtered turnover request and routes its outcome to TurnoverView. The list goes to
 * showTurnovers, and onLoadFinished follows either completion or error. Only the completion path
 * also sets the shared MyApplication.isFirstLaunch flag, so a failed request leaves that flag as
 * it was.
 */
package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.MyApplication;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.model.MTurnover;
import com.ralmetia.card.home.callback.TurnoverView;

import java.util.List;

/**
 * Loads a page of turnover entries for an account, door name and open type.
 */
public class TurnoverLoader extends BaseApiHolder {
    private TurnoverView callback;
    public TurnoverLoader(Context context, TurnoverView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * All five arguments, the filters included, are forwarded unchanged to getTurnovers.
     */
    public void loadTurnover(String accountId, String pageNo, String pageSize,
                             String doorName, String openType){
        ApiClient.getInstance().getTurnovers(accountId, pageNo, pageSize, doorName, openType)
                .subscribe(new HttpSubscriber<List<MTurnover>>(context) {
            @Override
            public void onNext(List<MTurnover> mTurnovers) {
                // The list is not null-checked here, unlike in the runoff loader, so showTurnovers
                // may receive null.
                if(callback != null)
                    callback.showTurnovers(mTurnovers);
            }

            @Override
            public void onCompleted() {
                // Both overrides call onLoadFinished after the superclass, without a callback null
                // check. This one sets MyApplication.isFirstLaunch first.
                super.onCompleted();
                MyApplication.isFirstLaunch = true;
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
