/*
 * Shows the user's past feedback as a paged list inside a SmartRefreshLayout. A pull-down resets
 * to page 1 and clears the list, and a pull-up moves pageIndex forward and asks for the next page.
 * Both call FeedbackPresenter.loadFeedback with the page number and size as strings.
 * onFeedbackList appends each returned page and turns load-more on or off depending on whether the
 * page was full. onFinish stops whichever animation is running. Tapping a row opens
 * FeedbackDetailActivity with that entry.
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
import com.ralmetia.card.center.adapter.FeedbackAdapter;
import com.ralmetia.card.center.callback.FeedbackListCallback;
import com.ralmetia.card.center.model.MFeedback;
import com.ralmetia.card.center.presenter.FeedbackPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看历史反馈
 */
public class FeedbackListActivity extends BaseActivity implements FeedbackListCallback {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Pages are appended here in the order they arrive; it is emptied only by refreshList.
     */
    private List<MFeedback> feedbackList;
    private FeedbackAdapter feedbackAdapter;
    private FeedbackPresenter feedbackPresenter;
    /**
     * The page number starts at 1 and is shared by the first load, refresh and load-more.
     */
    private int pageIndex = 1;
    /**
     * This is both the requested page size and the threshold that onFeedbackList uses to decide
     * whether more pages may exist.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbck_list);
        ButterKnife.bind(this);
        initViews();
        setupListeners();
    }

    private void setupListeners() {
        //上拉下拉事件处理
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                refreshList();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
        //列表项点击事件处理
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row is looked up by the adapter's item id, cast to int, rather than by the
                // position.
                MFeedback feedback = feedbackList.get((int) id);
                FeedbackDetailActivity.start(context, feedback);
            }
        });
    }


    private void initViews() {
        tvTitle.setText("历史反馈");

        //设置刷新顶部样式
        ClassicsFooter footer = new ClassicsFooter(context);
        // A transparent primary colour lets the layout behind show through the header and footer.
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        // With these set, the list content moves along with the header and footer while they are
        // pulled.
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);

        feedbackList = new ArrayList<>();
        feedbackAdapter = new FeedbackAdapter(context, feedbackList);
        lvData.setAdapter(feedbackAdapter);

        feedbackPresenter = new FeedbackPresenter(context, this);
        // The first page is requested on creation, with pageIndex at 1.
        feedbackPresenter.loadFeedback(getToken(), pageIndex + "", pageSize + "");
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    //加载下一页
    private void loadNextPage() {
        // The counter goes up before the request, so after the first page the next request is for
        // page 2.
        pageIndex++;
        feedbackPresenter.loadFeedback(getToken(), pageIndex + "", pageSize + "");
    }

    //刷新列表
    private void refreshList() {
        pageIndex = 1;
        // The list is cleared before the new request, so the page-1 reply does not duplicate rows
        // already shown.
        feedbackList.clear();
        feedbackAdapter.notifyDataSetChanged();
        feedbackPresenter.loadFeedback(getToken(), pageIndex + "", pageSize + "");
    }

    //关闭刷新或者获取跟多动画
    private void finishRefresh() {
        // Both calls are made because only one of the two animations is running, and this method
        // does not track which.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackListActivity.class);
        context.startActivity(starter);
    }

    //获取成功事件处理
    @Override
    public void onFeedbackList(List<MFeedback> datas) {
        if (datas != null && datas.size() > 0) {
            // For example, with pageSize 10, a page of 7 rows turns load-more off, and a page of
            // exactly 10 rows keeps it on.
            if (datas.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);//数据不足10条，停止加载更多
            } else {
                refreshlayout.setEnableLoadMore(true);//数据满10条，可继续加载更多
            }
            feedbackList.addAll(datas);
            feedbackAdapter.notifyDataSetChanged();
        } else {
            // A null or empty page turns load-more off and leaves the rows already shown as they
            // are.
            refreshlayout.setEnableLoadMore(false);
        }
    }

    //刷新或者加载更多动画关闭
    @Override
    public void onFinish() {
        // Runs after both refresh and next-page loads, so finishRefresh ends both the refresh and
        // the load-more animation, whichever one started.
        finishRefresh();
    }
}
