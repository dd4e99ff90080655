package com.ralmetia.card.mservice.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mservice.callback.MerchantListener;
import com.ralmetia.card.mservice.model.ContactType;
import com.ralmetia.card.mservice.model.Merchant;

import java.util.List;

/**
 * Loads merchant categories and the merchants in each category. Categories reuse ContactType and
 * the listener's onContactTypes.
 */
public class MerchantPresenter extends BaseApiHolder {
    private MerchantListener callback;
    /** Counts merchant loads: only the answer to the latest one reaches the listener. */
    private int merchantLoads;

    public MerchantPresenter(Context context, MerchantListener callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 加载商家分类
     *
     * @param userToken
     */
    public void loadMerchantTypes(String userToken) {
        // Uses the alternate category endpoint. Its merchant categories arrive shaped as
        // ContactType.
        ApiClient.getInstance().getLifeServiceTypes(userToken)
                .subscribe(new HttpSubscriber<List<ContactType>>(context) {
                    @Override
                    public void onNext(List<ContactType> list) {
                        if (callback != null && list != null) {
                            callback.onContactTypes(list);
                        }
                    }
                });
    }

    /**
     * 加载商家
     *
     * @param userToken
     * @param typeId
     */
    public void loadMerchants(String userToken, String typeId) {
        // Null lists are dropped, and so is an answer to a load that a later one replaced. typeId
        // picks which category's merchants come back.
        final int load = ++merchantLoads;
        ApiClient.getInstance().getMerchants(userToken, typeId)
                .subscribe(new HttpSubscriber<List<Merchant>>(context) {
                    @Override
                    public void onNext(List<Merchant> list) {
                        if (callback != null && list != null && load == merchantLoads) {
                            callback.onMerchants(list);
                        }
                    }
                });
    }
}
