/*
 * Shows visit records in pages under two tabs, with search, pull-to-refresh and load-more. Every
 * request goes through VisitRecordLoader.loadVisitRecords with the token, pageNum, pageSize,
 * tabIndex and keyword, all sent as strings. Results return through showVisitRecords, which adds
 * them to visitRecs, and onLoadFinished stops the header and footer animations. reload and search
 * both go back to page 1 and empty the list before the request, but reload also clears the
 * keyword. A receiver registered in initView and removed in onDestroy calls reload when it gets
 * the refresh or IP-change broadcast.
 */
package com.ralmetia.card.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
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

public class VisitorRecActivity extends BaseActivity implements VisitRecView{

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
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<MVisitRec> visitRecs;
    private MVisitRecAdapter adapter;
    private VisitRecordLoader presenter;

    private int tabIndex = 0;//selected tab, also stored as each loaded record's status
    /**
     * Starts at 1. loadNextPage raises it before each request, and reload and search set it back
     * to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String keyword = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_rec);
        ButterKnife.bind(this);
        // initView makes the first request and creates presenter, visitRecs and adapter, which the
        // listeners set up next depend on.
        initView();
        initListeners();
    }

    private void initListeners() {
        // onLoadMore loads the next page, and onRefresh reloads from page 1.
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reload();
            }
        });

        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The record is looked up by the row id and not by position, so the adapter's id
                // must equal the record's index in visitRecs. Records from the first tab (status
                // 0) open the detail screen that has edit and delete. Others open
                // VisitorInviteDetail2Activity.
                MVisitRec data = visitRecs.get((int) id);
                if (data.status == 0) {
                    VisitorInviteDetailActivity.start(context, data);
                } else {
                    VisitorInviteDetail2Activity.start(context, data, true);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box only shows a toast. No request is made, and the list and its
                    // keyword are left as they are.
                    if(StringUtil.isEmpty(etSearch.getText().toString()))
                        showToast("请输入内容");
                    else {
                        // The keyword is kept here so that later loadNextPage calls keep filtering
                        // by it until reload clears it.
                        keyword = etSearch.getText().toString();
                        search();
                    }
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });
    }


    private void initView() {
        tvTitle.setText("访客记录");
        ClassicsFooter mClassicsFooter = new ClassicsFooter(context);
        // Transparent header and footer colours let the list background show through while it is
        // being pulled.
        mClassicsFooter.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
        mClassicsHeader.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(mClassicsHeader);
        refreshlayout.setRefreshFooter(mClassicsFooter);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);

        visitRecs = new ArrayList<>();
        adapter = new MVisitRecAdapter(context, visitRecs);
        lvData.setAdapter(adapter);
        presenter = new VisitRecordLoader(context, this);
        // First request: page 1, size 10, tab 0 and an empty keyword.
        presenter.loadVisitRecords(getToken(), "" + pageNum, "" + pageSize, "" + tabIndex, keyword);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralmetia.card.ACTION_REFRESH_VISITOR_REC");
        filter.addAction("com.ralmetia.card.ACTION_IP_CHAGE");
        // Must be paired with the unregister call in onDestroy, or the receiver stays registered
        // after the activity is gone.
        context.registerReceiver(refreshReceiver, filter);
    }

    @OnClick({R.id.tvBack, R.id.llTab1, R.id.llTab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.llTab1:
                switchTab(0);
                break;
            case R.id.llTab2:
                switchTab(1);
                break;
        }
    }

    private void switchTab(int index){
        // Tapping the tab that is already selected returns here, so it makes no new request and
        // keeps the loaded pages.
        if(tabIndex == index)
            return;
        tabIndex = index;
        switch (tabIndex){
            case 0:
                // The selected tab gets the highlight colour and a visible indicator view. The
                // other tab gets the plain colour and an invisible one.
                tvTab1.setTextColor(Color.parseColor("#f35839"));
                tvTab2.setTextColor(Color.parseColor("#1b1b1b"));
                vTab1.setVisibility(View.VISIBLE);
                vTab2.setVisibility(View.INVISIBLE);
                reload();
                break;
            case 1:
                tvTab1.setTextColor(Color.parseColor("#1b1b1b"));
                tvTab2.setTextColor(Color.parseColor("#f35839"));
                vTab1.setVisibility(View.INVISIBLE);
                vTab2.setVisibility(View.VISIBLE);
                reload();
                break;
        }
    }

    private void loadNextPage(){
        // The page number goes up before the request. For example, after the first page loads, a
        // pull-up asks for page 2 with the same tab and keyword.
        pageNum++;
        presenter.loadVisitRecords(getToken(), ""+pageNum, ""+pageSize, ""+tabIndex, keyword);
    }

    private void reload(){
        // Clearing both the field and the search box means a refresh, a tab switch or a broadcast
        // always shows the list without a filter.
        keyword = "";
        etSearch.setText("");
        pageNum = 1;
        // The list is emptied and redrawn before the request, because showVisitRecords only adds
        // to the list.
        visitRecs.clear();
        adapter.notifyDataSetChanged();
        presenter.loadVisitRecords(getToken(), ""+pageNum, ""+pageSize, ""+tabIndex, keyword);
    }

    private void search(){
        // Unlike reload, this keeps the keyword just set by the editor listener.
        pageNum = 1;
        visitRecs.clear();
        adapter.notifyDataSetChanged();
        presenter.loadVisitRecords(getToken(), ""+pageNum, ""+pageSize, ""+tabIndex, keyword);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, VisitorRecActivity.class));
    }

    @Override
    public void showVisitRecords(List<MVisitRec> datas) {
        // A page shorter than pageSize (for example 7 of 10), or an empty or null result, passes
        // false to setEnableLoadMore. A full page passes true.
        if(datas != null && datas.size()>0){
            if(datas.size()<pageSize){
                refreshlayout.setEnableLoadMore(false);
            }else{
                refreshlayout.setEnableLoadMore(true);
            }
            // Each record is tagged with the tab it was loaded under. For example, records loaded
            // on the second tab get status 1, so a tap on them opens VisitorInviteDetail2Activity.
            for (MVisitRec item:datas)
                item.status = tabIndex;
            visitRecs.addAll(datas);
            adapter.notifyDataSetChanged();
        }else {
            refreshlayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadFinished() {
        // onLoadFinished only calls finishRefreshing.
        finishRefreshing();
    }

    private void finishRefreshing(){
        // Both are called because the same callback ends a pull-down refresh or a load-more, and
        // this code does not track which one started.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();

    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is checked for empty before the equals calls. Only the two actions
            // registered in initView start a reload.
            if(!StringUtil.isEmpty(action) && (action.equals("com.ralmetia.card.ACTION_REFRESH_VISITOR_REC") || action.equals("com.ralmetia.card.ACTION_IP_CHAGE")))
                reload();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView, so broadcasts no longer call reload on this
        // finished activity.
        unregisterReceiver(refreshReceiver);
    }
}
