package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.bean.CommonBean;
import com.ralmetia.card.center.callback.CommonCallback;
import com.ralmetia.card.common.api.ApiClient2;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class CommonActionPresenter extends BaseApiHolder {

    private CommonCallback callback;

    public CommonActionPresenter(Context context, CommonCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Uses the four-argument ApiClient2.resetPassword, not the two-argument one in
     * BindCardPresenter. The CommonBean goes to onCommon without a null check.
     */
    public void submitRequest(String tokenId, String operator, String comment, String isLogin) {
        ApiClient2.getInstance()
                .resetPassword(tokenId, operator, comment, isLogin)
                .b(new HttpSubscriber<CommonBean>(context) {
                    @Override
                    public void a(CommonBean mCommonBean) {
                        if (callback != null)
                            callback.onCommon(mCommonBean);
                    }
                });
    }
}
