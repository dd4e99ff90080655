/*
 * Shows a paged list of past orders with pull-to-refresh and opens the detail screen for a tapped
 * row. onCreate binds the views, initViews sets up the list and asks OrderFeeLoader for page 1,
 * and initListeners wires pull-down to refreshData and pull-up to loadNextPage. Each request sends
 * the current page and pageSize as strings. The loader answers through showOrderFees, which
 * appends rows, and onLoadFinished, which stops the refresh animations. The orders list is given
 * to the adapter once and after that only cleared or appended in place, each time followed by
 * notifyDataSetChanged.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.home.adapter.OrderFeeAdapter;
import com.ralmetia.card.home.callback.OrderFeeView;
import com.ralmetia.card.home.model.OrderFee;
import com.ralmetia.card.home.presenter.OrderFeeLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class OrderListFeeActivity extends BaseActivity implements OrderFeeView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvData)
    ListView lvData;

    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Page numbers start at 1. loadNextPage advances this before each pull-up request, and
     * refreshData resets it to 1.
     */
    private int page = 1;
    /**
     * Rows asked for per request, and also the threshold showOrderFees uses to decide whether
     * another page may exist.
     */
    private int pageSize = 10;

    private List<OrderFee> orders;
    private OrderFeeAdapter orderAdapter;
    private OrderFeeLoader presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_fee);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        initViews();
        initListeners();
    }

    private void initListeners() {
        refreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id is used as an index into orders, so this relies on the adapter
                // reporting each row's position in orders as its id.
                OrderFee orderFee = orders.get((int) id);
                OrderFeeDetailActivity.start(context, orderFee);
            }
        });
    }

    private void initViews() {
        tvTitle.setText("历史订单");
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);

        orders = new ArrayList<>();
        orderAdapter = new OrderFeeAdapter(context, orders);
        lvData.setAdapter(orderAdapter);

        presenter = new OrderFeeLoader(context, this);
        presenter.loadOrderFees(getToken(), page + "", pageSize + "");
    }

    @OnClick({R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    private void loadNextPage() {
        page++;
        presenter.loadOrderFees(getToken(), page + "", pageSize + "");
    }

    private void refreshData() {
        page = 1;
        // Clearing before the request matters because showOrderFees always appends; without it the
        // fresh page 1 would land after the stale rows.
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        presenter.loadOrderFees(getToken(), page + "", pageSize + "");
    }

    private void finishRefreshing() {
        // Both calls are made because the same onLoadFinished callback ends either a pull-down
        // refresh or a pull-up load.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListFeeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showOrderFees(List<OrderFee> orderList) {
        // The empty-result toast appears only for page 1; an empty later page just disables
        // load-more below.
        if (page == 1 && orderList.size() == 0) {
            showToast("没有数据");
        }

        if (orderList != null && orderList.size() > 0) {
            // A short page marks the end. With pageSize 10, a page of 7 rows turns load-more off.
            // A full page of 10 keeps it on, and the next request then settles whether more rows
            // exist.
            if (orderList.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }
            this.orders.addAll(orderList);
            orderAdapter.notifyDataSetChanged();
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadFinished() {
        finishRefreshing();
    }
}
