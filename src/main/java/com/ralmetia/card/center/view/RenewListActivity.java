/*
 * Shows past renewals as a paged list. initData sets up the adapter over renewRecords and asks
 * RenewRecordsPresenter for page 1. Each page arrives through onRenewRecords, which appends it to
 * the shared list and decides whether load-more stays enabled. Pull-to-refresh resets pageNo and
 * clears the list before requesting again, while load-more increments pageNo. onLoadFinished ends
 * both the refresh and the load-more animations.
 */
package com.ralmetia.card.center.view;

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
import com.ralmetia.card.center.adapter.RenewRecAdapter;
import com.ralmetia.card.center.callback.RenewRecordCallback;
import com.ralmetia.card.center.model.RenewRec;
import com.ralmetia.card.center.presenter.RenewRecordsPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class RenewListActivity extends BaseActivity implements RenewRecordCallback {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * pageNo starts at 1 and is sent as a string. pageSize is also the full-page test used in
     * onRenewRecords.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The adapter shares this list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<RenewRec> renewRecords;
    private RenewRecAdapter adapter;
    private RenewRecordsPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_list);
        ButterKnife.bind(this);
        initData();
        setListeners();
    }

    private void setListeners() {
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });

        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initData() {
        tvTitle.setText("续费明细");
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);
        // Load-more starts off and is turned on only once a full page arrives.
        refreshlayout.setEnableLoadMore(false);
        renewRecords = new ArrayList<>();
        adapter = new RenewRecAdapter(context, renewRecords);
        lvData.setAdapter(adapter);
        presenter = new RenewRecordsPresenter(context, this);
        presenter.loadRenewRecords(getToken(), "" + pageNo, "" + pageSize);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    /**
     * Increments before requesting, so pageNo always holds the page last asked for.
     */
    private void loadNextPage() {
        pageNo++;
        presenter.loadRenewRecords(getToken(), "" + pageNo, "" + pageSize);
    }

    /* 加载首页 */
    private void reloadFirstPage() {
        // Clearing before the request leaves the list empty until the reply arrives, and that
        // reply is then appended.
        pageNo = 1;
        renewRecords.clear();
        adapter.notifyDataSetChanged();
        presenter.loadRenewRecords(getToken(), "" + pageNo, "" + pageSize);
    }

    /**
     * Both calls are made because the same callback ends whichever gesture started the load.
     */
    private void stopRefreshing() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onRenewRecords(List<RenewRec> records) {
        if (records != null && records.size() > 0) {
            // A short page marks the end of the data. With pageSize 10, a reply of 10 records
            // keeps load-more on, while a reply of 7, an empty reply or null turns it off.
            if (records.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }
            renewRecords.addAll(records);
            adapter.notifyDataSetChanged();
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
    }

    /**
     * Takes no data, so stopping the animations does not depend on records being delivered.
     */
    @Override
    public void onLoadFinished() {
        stopRefreshing();
    }

    /**
     * Needs no extras; the list is requested with the token from getToken.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RenewListActivity.class);
        context.startActivity(intent);
    }
}
