package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.OrderFee;

import java.util.List;

/**
 * Order fee list view: the OrderFee list, then the end of each load.
 */
public interface OrderFeeView {

    void onLoadFinished();

    void showOrderFees(List<OrderFee> list);
}
