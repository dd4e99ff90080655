package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.OrderFee;

import java.util.List;

/**
 * Order fee list view: a loading state, then the OrderFee list.
 */
public interface OrderFeeView {

    void showLoading();

    void showOrderFees(List<OrderFee> list);
}
