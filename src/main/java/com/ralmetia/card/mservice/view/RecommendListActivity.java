/*
 * Shows a paged list of past recommendations with pull-to-refresh and load-more. initViews sets up
 * the refresh layout and requests page 1. Each later page, or a refresh, goes through the
 * presenter, which reports rows to onRecommendsLoaded and completion to onRecommendLoadFinished.
 * The recommends list is shared by the adapter and the item-click handler. page alone records how
 * far loading has reached, so loadNextPage and refreshList must keep it in step with what the list
 * holds. Tapping a row opens its detail screen.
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
import com.ralmetia.card.mservice.callback.RecommendListener;
import com.ralmetia.card.mservice.adapter.RecommendAdapter;
import com.ralmetia.card.mservice.model.Recommend;
import com.ralmetia.card.mservice.presenter.RecommendListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class RecommendListActivity extends BaseActivity implements RecommendListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private RecommendListPresenter presenter;
    private RecommendAdapter adapter;
    private List<Recommend> recommends;
    /**
     * One-based number of the last page requested; pageSize also serves as the full-page threshold
     * in onRecommendsLoaded.
     */
    private int page = 1;
    private int pageSize = 10;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_list);
        ButterKnife.bind(this);
        initViews();
        setListeners();
    }

    private void setListeners() {
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                loadNextPage();
            }

            // pull to refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });

        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes by row id, so this relies on the adapter's ids matching positions in
                // recommends.
                Recommend recommend = recommends.get((int) id);
                RecommendDetailActivity.start(context, recommend.id);
            }
        });
    }

    private void initViews() {
        tvTitle.setText("历史建议");
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);

        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        // The list content moves along with the header and footer while they are pulled, instead
        // of the indicators sliding over it.
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);
        recommends = new ArrayList<>();
        adapter = new RecommendAdapter(context, recommends);
        lvData.setAdapter(adapter);

        presenter = new RecommendListPresenter(context, this);
        // Page and size are sent as strings, here "1" and "10".
        presenter.loadRecommends(getToken(), "" + page, "" + pageSize);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    private void loadNextPage() {
        // page advances before the request, so the first load-more asks for page 2, and page is
        // not rolled back if that request brings nothing.
        page++;
        presenter.loadRecommends(getToken(), "" + page, "" + pageSize);
    }

    private void refreshList() {
        page = 1;
        // The list is emptied and the adapter notified before the request, so the screen is blank
        // until page 1 returns and its rows are appended to an empty list.
        recommends.clear();
        adapter.notifyDataSetChanged();
        presenter.loadRecommends(getToken(), "" + page, "" + pageSize);
    }

    /**
     * Both indicators are ended because one completion callback serves both refresh and load-more.
     */
    private void finishRefreshing() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RecommendListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onRecommendsLoaded(List<Recommend> dataList) {
        // A null or empty page turns off load-more and leaves the current rows untouched.
        if (dataList == null || dataList.size() <= 0) {
            refreshlayout.setEnableLoadMore(false);
        } else {

            // A short page marks the end. With pageSize 10, a reply of 7 rows turns off load-more,
            // while a reply of exactly 10 keeps it on, so one more request may come back empty.
            if (dataList.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }
            recommends.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRecommendLoadFinished() {
        // This is the only place the refresh and load-more indicators are stopped.
        finishRefreshing();
    }
}
