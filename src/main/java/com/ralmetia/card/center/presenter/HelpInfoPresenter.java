package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.bean.HelpInfoBean;
import com.ralmetia.card.center.callback.HelpInfoCallback;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class HelpInfoPresenter extends BaseApiHolder {

    private HelpInfoCallback callback;

    public HelpInfoPresenter(Context context, HelpInfoCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Arguments go out as pageNum and then pageSize, in that order.
     */
    public void loadHelpInfo(String token, String pageNum, String pageSize) {
        AccountApiClient.getInstance()
                .getHelpInfo(token, pageNum, pageSize)
                .subscribe(new HttpSubscriber<HelpInfoBean>(context) {
                    @Override
                    public void onNext(HelpInfoBean helpInfo) {
                        if (callback != null)
                            callback.onHelpInfo(helpInfo);
                    }

                    // onLoadFinished runs after super on both paths, so the caller hears it whichever
                    // override fires. These calls need a non-null callback.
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
