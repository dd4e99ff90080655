/*
 * Shows a paged list of help entries loaded through HelpInfoPresenter, with pull-to-refresh and
 * load-more, and offers to dial a phone number that arrives with each page of results. initViews
 * builds the adapter over the shared helpInfos list and asks for page 1. A refresh gesture resets
 * to page 1 and clears the list, while load-more advances pageNum before asking again. Results
 * come back through onHelpInfo, which appends rows and decides whether load-more stays enabled,
 * and onLoadFinished stops both the header and footer animations.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.adapter.HelpInfoAdapter;
import com.ralmetia.card.center.bean.HelpInfoBean;
import com.ralmetia.card.center.callback.HelpInfoCallback;
import com.ralmetia.card.center.model.HelpInfo;
import com.ralmetia.card.center.presenter.HelpInfoPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.mservice.dialog.CallDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity implements HelpInfoCallback{


    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivMenu)
    ImageView ivMenu;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * The adapter holds this same list, which is cleared and appended in place, so it must never
     * be reassigned after initViews.
     */
    private List<HelpInfo> helpInfos;
    private HelpInfoAdapter adapter;
    private HelpInfoPresenter presenter;
    /**
     * Page index starts at 1 and is sent as a string; loadNextPage advances it and refreshData
     * resets it.
     */
    private int pageNum = 1;
    /**
     * Also the last-page threshold: a page with fewer than 10 rows turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Stays empty until the first onHelpInfo stores infoBean.phone, so a dialog opened before any
     * response gets an empty number.
     */
    private String phone = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must come after setContentView and before initViews, which uses the bound views
        // at once.
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    private void initListeners() {
        // One listener handles both gestures: the footer pull loads the next page and the header
        // pull reloads from the start.
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { //加载下一页
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) { //下拉刷新
                refreshData();
            }

        });
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initViews() {
        tvTitle.setText("帮助中心");

        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        // A transparent primary colour gives the header and footer no background of their own.
        classicsFooter.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(classicsHeader);
        refreshlayout.setRefreshFooter(classicsFooter);
        // The list content moves with the header and footer while they are dragged.
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);

        helpInfos = new ArrayList<>();
        // The adapter is set before the first request, so rows added by onHelpInfo show without
        // further setup.
        adapter = new HelpInfoAdapter(context, helpInfos);
        lvData.setAdapter(adapter);

        presenter = new HelpInfoPresenter(context, this);
        // The first page is requested here without any refresh gesture.
        presenter.loadHelpInfo(getToken(), pageNum+"", pageSize+"");
    }

    @OnClick({R.id.tvBack, R.id.ivMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.ivMenu:
                // The dialog gets the phone value held at the moment of the tap.
                showCallDialog();

                break;
        }
    }

    private void showCallDialog() {
        new CallDialog(context, phone, new CallDialog.OnCallListener() {
            @Override
            public void onCall(String phone) {
                callPhone(phone);
            }
        }).show();
    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void loadNextPage() {
        // The page is advanced before the request, so the first load-more asks for page 2.
        pageNum++;
        presenter.loadHelpInfo(getToken(), pageNum+"", pageSize+"");
    }

    private void refreshData() {
        // The page resets and old rows are cleared before the request, so the reply fills the list
        // from page 1 instead of being appended after the old rows.
        pageNum = 1;
        helpInfos.clear();
        adapter.notifyDataSetChanged();
        presenter.loadHelpInfo(getToken(), pageNum+"", pageSize+"");
    }

    private void finishRefreshing() {
        // Both are ended because onLoadFinished does not say which gesture started the load.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    @Override
    public void onHelpInfo(HelpInfoBean infoBean) {
        // Every reply, even one with no rows, replaces the stored phone number.
        this.phone = infoBean.phone;
        if (infoBean.list != null && infoBean.list.size() > 0) {
            // With pageSize 10, a reply of 7 rows disables load-more, while 10 rows keep it on and
            // the next, possibly empty, page turns it off.
            if (infoBean.list.size() < pageSize) { //数据不足一页
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }
            // Rows are always appended; only refreshData's clear keeps a refresh from duplicating
            // them.
            helpInfos.addAll(infoBean.list);
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty list adds nothing and stops further load-more.
            refreshlayout.setEnableLoadMore(false); //无数据
        }
    }


    @Override
    public void onLoadFinished() {
        finishRefreshing();
    }
}
