/*
 * Shows a paged message center with two tabs: tab 0 lists messages through loadMessages and tab 1
 * lists notices through loadNotices. Both tabs feed one shared messages list behind a ListView.
 * Pull-to-refresh and tab switches reset to page 1 and clear the list, while load more increments
 * pageNo and fetches the next page of the current tab. The loader answers through MessInfoView:
 * showMessages and appendMessages append a page and tag its rows with currentTab, and
 * onLoadFinished ends the refresh animations.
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
import com.ralmetia.card.home.adapter.MessInfoAdapter;
import com.ralmetia.card.home.callback.MessInfoView;
import com.ralmetia.card.home.model.MessInfo;
import com.ralmetia.card.home.presenter.MessageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MessActivity extends BaseActivity implements MessInfoView{

    @Bind(R.id.tvMenu)
    TextView tvMenu;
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
    //消息的两种类型的type
    private int currentTab = 0;
    /**
     * 1-based page number, sent to the loader as a string and reset to 1 by reloadList.
     */
    private int pageNo = 1;
    /**
     * Also sets the threshold for deciding whether another page exists.
     */
    private int pageSize = 10;
    private MessInfoAdapter messAdapter;
    private List<MessInfo> messages;
    private MessageLoader messPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Views are bound before initViews because initViews configures them straight away and
        // starts the first load.
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }
    private void initListeners() {
        refreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadList();
            }
        });
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry is chosen by the row id cast to int, not by position. It is marked
                // read locally and the adapter redrawn before the detail screen opens with
                // currentTab as its type.
                MessInfo mess = messages.get((int) id);
                mess.isRead = 1;
                messAdapter.notifyDataSetChanged();
                MessDetailActivity.start(context,currentTab, mess.id);
            }
        });
    }

    private void initViews() {
        tvTitle.setText("消息中心");
        tvMenu.setText("全部已读");
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);
        messages = new ArrayList<>();
        messAdapter = new MessInfoAdapter(context, messages);
        lvData.setAdapter(messAdapter);
        messPresenter = new MessageLoader(context,this);
        // currentTab starts at 0, so the first request is page 1 of messages.
        messPresenter.loadMessages(getToken(), pageNo +"", pageSize +"");
    }

    @OnClick({R.id.llTab1, R.id.llTab2, R.id.tvBack, R.id.tvMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTab1:
                selectTab(0);
                break;
            case R.id.llTab2:
                selectTab(1);
                break;
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:
                markAllRead();
                break;
        }
    }

    /**
     * 选择标签页
     */
    private void selectTab(int tab) {
        // Tapping the tab already shown does nothing, so it neither reloads nor resets paging.
        if (currentTab == tab) {
            return;
        }
        currentTab = tab;
        switch (tab) {
            case 0:
                tvTab1.setTextColor(Color.parseColor("#f35839"));
                tvTab2.setTextColor(Color.parseColor("#1b1b1b"));
                vTab1.setVisibility(View.VISIBLE);
                vTab2.setVisibility(View.INVISIBLE);
                reloadList();
                break;
            case 1:
                tvTab1.setTextColor(Color.parseColor("#1b1b1b"));
                tvTab2.setTextColor(Color.parseColor("#f35839"));
                vTab1.setVisibility(View.INVISIBLE);
                vTab2.setVisibility(View.VISIBLE);
                reloadList();
                break;
        }
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // pageNo advances before the request, so after the first page the next call asks for page
        // 2 of whichever tab is current.
        pageNo++;
        if(currentTab==0){
            messPresenter.loadMessages(getToken(), pageNo + "", pageSize + "");
        }else {
            messPresenter.loadNotices(getToken(), pageNo + "", pageSize + "");
        }
    }

    /**
     * 加载数据
     */
    private void reloadList() {
        pageNo = 1;
        // The callbacks append, so the list is emptied before the request and the answer starts a
        // fresh list.
        messages.clear();
        messAdapter.notifyDataSetChanged();
        if(currentTab==0){
            messPresenter.loadMessages(getToken(), pageNo + "", pageSize + "");
        }else {
            messPresenter.loadNotices(getToken(), pageNo + "", pageSize + "");
        }
    }

    /**
     * 区分当前界面设置已读消息的接口
     */
    private void markAllRead() {
        // Tab 0 calls markAllMessagesRead, tab 1 calls markAllNoticesRead.
        if(currentTab==0){
            messPresenter.markAllMessagesRead(getToken());
        }else {
            messPresenter.markAllNoticesRead(getToken());
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MessActivity.class));
    }

    private void finishRefresh() {
        // Both are ended because onLoadFinished follows either a pull-to-refresh or a load more.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    @Override
    public void showMessages(List<MessInfo> list) {
        if (list != null && list.size() > 0) {
            // A page shorter than pageSize passes false to setEnableLoadMore, a full page passes true. With
            // pageSize 10, 7 rows pass false and 10 pass true; a null or empty page also passes
            // false.
            if (list.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }
            // Rows are tagged with the tab that is current when the answer arrives.
            for (MessInfo info : list){
                info.type =currentTab;
            }
            messages.addAll(list);
            messAdapter.notifyDataSetChanged();
        }else{
            refreshlayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onAllNoticesRead() {
        // Every loaded row is marked read locally, whichever tab it came from.
        for(MessInfo info : messages){
            info.isRead = 1;
        }
        messAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendMessages(List<MessInfo> list) {
        // Same handling as showMessages. A short, empty or null page turns load more off and a
        // full page turns it on; the rows are tagged with currentTab and appended.
        if (list != null && list.size() > 0) {
            if (list.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }
            for (MessInfo info : list){
                info.type =currentTab;
            }
            messages.addAll(list);
            messAdapter.notifyDataSetChanged();
        }else{
            refreshlayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onAllMessagesRead() {
        // Same local mark-all-read as onAllNoticesRead.
        for(MessInfo info : messages){
            info.isRead = 1;
        }
        messAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
        finishRefresh();
    }
}
