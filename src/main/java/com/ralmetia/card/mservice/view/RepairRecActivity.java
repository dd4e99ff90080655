/*
 * Shows the user's repair records in two tabs, with pull-to-refresh and paging, and lets a record
 * be opened or cancelled. onCreate binds the views, builds the list and presenter, and requests
 * page 1 of tab 0; the presenter reports back through the RepairRecListener callbacks. The records
 * list, pageIndex and selectedTab are shared state: refreshRecords resets to page 1 and empties
 * the list, loadMore moves to the next page, and onRepairRecords appends each page it receives. A
 * tab switch and a successful cancel both go through refreshRecords, so the list restarts from
 * page 1.
 */
package com.ralmetia.card.mservice.view;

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
import com.ralmetia.card.mservice.adapter.RepairRecAdapter;
import com.ralmetia.card.mservice.callback.RepairRecListener;
import com.ralmetia.card.mservice.model.RepairRec;
import com.ralmetia.card.mservice.presenter.RepairListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class RepairRecActivity extends BaseActivity implements RepairRecListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTab1)
    TextView tvTab1;
    @Bind(R.id.vTab1)
    View vTab1;
    @Bind(R.id.tvTab2)
    TextView tvTab2;
    @Bind(R.id.vTab2)
    View vTab2;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private RepairRecAdapter adapter;
    private List<RepairRec> records;
    private RepairListPresenter presenter;
    /**
     * Index of the active tab, 0 or 1, sent to the presenter as a string to choose which records
     * are loaded.
     */
    private int selectedTab = 0;

    /**
     * One-based number of the last page requested.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, and also the threshold onRepairRecords uses to decide whether another page
     * may exist.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_rec);
        ButterKnife.bind(this);

        initViews();
        setupListeners();
    }

    private void setupListeners() {
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshRecords();
            }
        });
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the row id as an index into records, which holds only while the adapter's
                // item ids equal row positions.
                RepairRec rec = records.get((int) id);
                RepairDetailActivity.start(context, rec.id);
            }
        });
    }

    private void initViews() {
        tvTitle.setText("历史报修");

        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);

        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);

        records = new ArrayList<>();
        // Cancel taps inside a row come back through this listener and are passed on to the
        // presenter.
        adapter = new RepairRecAdapter(context, records, new RepairRecAdapter.OnRepairRecDeleteListener() {
            @Override
            public void onCancelClick(RepairRec rec) {
                cancelRepair(rec);
            }
        });
        lvData.setAdapter(adapter);
        presenter = new RepairListPresenter(context, this);
        // The first request uses tab 0 and page 1, so the arguments are "0", "1" and "10".
        presenter.loadRepairRecords(getToken(), selectedTab + "", pageIndex + "", pageSize + "");
    }

    private void cancelRepair(RepairRec rec) {
        presenter.cancelRepair(getToken(), rec.id + "");
    }

    @OnClick({R.id.tvBack, R.id.llTab1, R.id.llTab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.llTab1:
                selectTab(0);
                break;
            case R.id.llTab2:
                selectTab(1);
                break;
        }
    }

    private void selectTab(int tab) {
        // Tapping the tab already shown does nothing, so the list is not discarded and reloaded.
        if (selectedTab == tab) {
            return;
        }
        selectedTab = tab;
        switch (tab) {
            case 0:
                // The chosen tab gets the highlight text color and a visible underline. The other
                // tab is dimmed and its underline is hidden but still takes up space.
                tvTab1.setTextColor(Color.parseColor("#f35839"));
                tvTab2.setTextColor(Color.parseColor("#1b1b1b"));
                vTab1.setVisibility(View.VISIBLE);
                vTab2.setVisibility(View.INVISIBLE);
                refreshRecords();
                break;
            case 1:
                tvTab1.setTextColor(Color.parseColor("#1b1b1b"));
                tvTab2.setTextColor(Color.parseColor("#f35839"));
                vTab1.setVisibility(View.INVISIBLE);
                vTab2.setVisibility(View.VISIBLE);
                refreshRecords();
                break;
        }
    }

    private void loadMore() {
        // Requests the next page, e.g. page "2" of size "10" after page 1.
        pageIndex += 1;
        presenter.loadRepairRecords(getToken(), selectedTab + "", pageIndex + "", pageSize + "");
    }

    private void refreshRecords() {
        // Clearing and notifying before the request empties the list at once, so new rows are not
        // appended after stale ones.
        pageIndex = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        presenter.loadRepairRecords(getToken(), selectedTab + "", pageIndex + "", pageSize + "");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RepairRecActivity.class);
        context.startActivity(intent);
    }

    private void finishRefresh() {
        // Both are called because this one callback ends either a pull-down refresh or a
        // load-more, whichever was running.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onRepairRecords(List<RepairRec> list) {
        if (list != null && list.size() > 0) {
            // A short page means the end has been reached. With pageSize 10, a page of 7 turns
            // load-more off, while a full page of 10 keeps it on, even if the next page then comes
            // back empty.
            if (list.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }
            records.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // An empty or null page turns load-more off and leaves the list as it is.
            refreshlayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRepairLoadFinished() {
        // Ends the refresh or load-more animation; the presenter calls this separately from
        // onRepairRecords.
        finishRefresh();
    }

    @Override
    public void onRepairCancelled() {
        // Reloads from page 1 so the cancelled record's new state is shown.
        refreshRecords();
    }
}
