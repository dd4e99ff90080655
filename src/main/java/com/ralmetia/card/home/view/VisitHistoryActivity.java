/*
 * Lists one visitor's past visits page by page, with pull-to-refresh and load-more, and opens a
 * visit's detail on tap. start passes the visitor name. initView sets up the refresh header and
 * footer, the adapter over visitRecs and the presenter, requests page 1, then registers a receiver
 * for two broadcast actions. The presenter answers through the VisitRecView callbacks:
 * showVisitRecords appends a page and decides whether more can load, and onLoadFinished stops both
 * spinners. currentPage is shared state: loadNextPage advances it, while reloadFirstPage, which
 * the receiver also calls, resets it to 1 and empties the list.
 */
package com.ralmetia.card.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.adapter.MVisitRecAdapter;
import com.ralmetia.card.home.callback.VisitRecView;
import com.ralmetia.card.home.model.MVisitRec;
import com.ralmetia.card.home.presenter.VisitRecordLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class VisitHistoryActivity extends BaseActivity implements VisitRecView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvData)
    ListView lvData;

    /**
     * Handed to the adapter in initView. It grows by whole pages and is emptied only in
     * reloadFirstPage.
     */
    private List<MVisitRec> visitRecs;
    private MVisitRecAdapter adapter;
    private VisitRecordLoader presenter;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * One-based page index, sent as a string with each request.
     */
    private int currentPage = 1;
    /**
     * Sent with every request and also used by showVisitRecords as the threshold for a short, last
     * page.
     */
    private int pageSize = 10;

    /**
     * Filter passed with every request. It is replaced by the "name" extra, which getStringExtra
     * returns as null when the extra is absent.
     */
    private String visitorName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_history);
        ButterKnife.bind(this);
        initView();
        setupListeners();
    }

    /**
     * onLoadMore calls loadNextPage and onRefresh calls reloadFirstPage, and both go through the same
     * presenter.
     */
    private void setupListeners() {
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });

        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row id, not the position, indexes visitRecs.
                MVisitRec item = visitRecs.get((int) id);
                VisitorInviteDetail2Activity.start(context, item, false);
            }
        });
    }

    private void initView() {
        tvTitle.setText("来访历史");

        visitorName = getIntent().getStringExtra("name");

        ClassicsFooter footer = new ClassicsFooter(context);
        // Transparent primary colors leave the footer, and the header below, without a background
        // of their own.
        footer.setPrimaryColor(Color.TRANSPARENT);

        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);

        // 启用刷新和加载
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);

        visitRecs = new ArrayList<>();
        adapter = new MVisitRecAdapter(context, visitRecs);
        lvData.setAdapter(adapter);

        presenter = new VisitRecordLoader(context, this);

        // First request, for page 1. The same argument order is used by loadNextPage and
        // reloadFirstPage.
        presenter.loadVisitRecords(getToken(), currentPage + "", pageSize + "", "1", visitorName);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralmetia.card.ACTION_REFRESH_VISITOR_REC");
        intentFilter.addAction("com.ralmetia.card.ACTION_IP_CHAGE");

        // Registered here and removed in onDestroy, so the two actions are handled only while the
        // activity exists.
        context.registerReceiver(refreshReceiver, intentFilter);
    }

    private void loadNextPage() {
        // The page is advanced before the request, so a load-more from page 1 asks for page 2.
        currentPage++;
        presenter.loadVisitRecords(getToken(), currentPage + "", pageSize + "", "1", visitorName);
    }

    private void reloadFirstPage() {
        currentPage = 1;
        // Clearing first keeps the new page 1 from being appended after the old rows. The notify
        // empties the list on screen at once, before the answer arrives.
        visitRecs.clear();
        adapter.notifyDataSetChanged();
        presenter.loadVisitRecords(getToken(), currentPage + "", pageSize + "", "1", visitorName);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both actions lead to the same full reload. A null or empty action is skipped before
            // equals is called.
            if (!StringUtil.isEmpty(action) && (action.equals("com.ralmetia.card.ACTION_REFRESH_VISITOR_REC")
                    || action.equals("com.ralmetia.card.ACTION_IP_CHAGE"))) {
                reloadFirstPage();
            }
        }
    };

    @OnClick({R.id.tvBack, R.id.tvTitle})
    public void onViewClicked(View view) {
        // A title click also arrives here, but only tvBack has a case, so it does nothing.
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, VisitHistoryActivity.class);
        intent.putExtra("name", data);
        context.startActivity(intent);
    }

    /**
     * Appends rather than replaces; only reloadFirstPage empties the list. A page shorter than
     * pageSize (say 7 of 10) passes false to setEnableLoadMore, a full page passes true, and a null or empty
     * page passes false. Every record gets status 1 before it is shown. The toast appears only
     * when nothing at all has loaded.
     */
    @Override
    public void showVisitRecords(List<MVisitRec> list) {
        if (list != null && list.size() > 0) {
            if (list.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }

            for (MVisitRec rec : list) {
                rec.status = 1;
            }

            visitRecs.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            refreshlayout.setEnableLoadMore(false);
            if (visitRecs.size() == 0) {
                showToast("没有数据");
            }
        }
    }

    @Override
    public void onLoadFinished() {
        finishRefreshing();
    }

    private void finishRefreshing() {
        // Stopping both indicators covers whichever gesture, refresh or load-more, started the
        // request.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the receiver does not outlive the activity.
        unregisterReceiver(refreshReceiver);
    }
}
