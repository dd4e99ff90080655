package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.model.OrderFee;
import com.ralmetia.card.home.callback.OrderFeeView;

import java.util.List;

/**
 * Loads order fees for an account, a page at a time.
 */
public class OrderFeeLoader extends BaseApiHolder {
    private OrderFeeView callback;
    public OrderFeeLoader(Context context, OrderFeeView callback) {
        super(context);
        this.callback = callback;
    }

    public void loadOrderFees(String accountId, String pageNo, String pageSize){
        ApiClient.getInstance().getOrderFees(accountId, pageNo, pageSize)
                .subscribe(new HttpSubscriber<List<OrderFee>>(context) {
            @Override
            public void onNext(List<OrderFee> orderFees) {
                // A null list is dropped with no view call at all.
                if(callback != null && orderFees != null){
                    callback.showOrderFees(orderFees);
                }
            }

            @Override
            public void onCompleted() {
                // onLoadFinished follows the superclass call in both overrides. callback is not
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
