package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.bean.CardInfoBean;
import com.ralmetia.card.center.callback.CardInfoCallback;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class CardInfoPresenter extends BaseApiHolder {

    private CardInfoCallback callback;

    public CardInfoPresenter(Context context, CardInfoCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Looks up card info by token. The CardInfoBean is forwarded to onCardInfo without a null
     * check, unlike the User and RegisterBean presenters.
     */
    public void loadCardInfo(String token) {
        ApiClient.getInstance()
                .getCardInfo(token)
                .subscribe(new HttpSubscriber<CardInfoBean>(context) {
                    @Override
                    public void onNext(CardInfoBean cardInfo) {
                        if (callback != null)
                            callback.onCardInfo(cardInfo);
                    }
                });
    }
}
