/*
 * Shows a paged, pull-to-refresh list of topics and opens a topic's detail screen when a row is
 * tapped. initViews sets up the refresh layout and an adapter over the shared topics list, then
 * asks the presenter for page 1. The presenter reports back through showHotTopics, which appends a
 * page, and onLoadFinished, which stops the refresh animations. A pull-down resets to page 1 and
 * clears the list, while a pull-up raises pageNo before asking for the next page.
 */
package com.ralmetia.card.find.view;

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
import com.ralmetia.card.find.contract.HotTopicView;
import com.ralmetia.card.find.adapter.TopicListAdapter;
import com.ralmetia.card.find.model.Topic;
import com.ralmetia.card.find.presenter.TopicListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends BaseActivity implements HotTopicView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    private TopicListPresenter presenter;
    private List<Topic> topics;
    private TopicListAdapter adapter;
    /**
     * pageNo is the last page requested; it starts at 1, refreshTopics resets it, and only
     * loadNextPage raises it.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        // Binding comes before initViews and initListeners because both read tvTitle,
        // refreshlayout and lvData.
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    private void initListeners() {
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshTopics();
            }
        });
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The topic is looked up by the row id the list reports, cast to int, and its id
                // opens the detail screen.
                Topic topic = topics.get((int) id);
                TopicDetailActivity.start(context, topic.id);
            }
        });
    }

    private void initViews() {
        tvTitle.setText("所有话题");
        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        classicsFooter.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(classicsHeader);
        refreshlayout.setRefreshFooter(classicsFooter);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);
        topics = new ArrayList<>();
        adapter = new TopicListAdapter(context, topics);
        lvData.setAdapter(adapter);
        presenter = new TopicListPresenter(context, this);
        presenter.loadTopicList(getToken(), pageNo + "", pageSize + "");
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
        pageNo++;
        presenter.loadTopicList(getToken(), pageNo + "", pageSize + "");
    }

    private void refreshTopics() {
        // Resetting pageNo and clearing topics first keeps the page-1 reply from being appended
        // after the old rows.
        pageNo = 1;
        topics.clear();
        adapter.notifyDataSetChanged();
        presenter.loadTopicList(getToken(), pageNo + "", pageSize + "");
    }

    private void finishRefresh() {
        // Both calls are made because the same callback ends either a pull-down or a pull-up.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TopicListActivity.class));
    }

    @Override
    public void showHotTopics(List<Topic> topics) {
        if (topics != null && topics.size() > 0) {
            // A page shorter than pageSize ends paging: with pageSize 10, a reply of 7 topics
            // disables load-more, while a reply of 10 keeps it on, so the next pull-up asks for
            // pageNo plus one. A null or empty reply also disables it.
            if (topics.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }
            // The parameter shadows the field, so this.topics is needed to reach the list the
            // adapter shows.
            this.topics.addAll(topics);
            adapter.notifyDataSetChanged();
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadFinished() {
        // In this screen, onLoadFinished is the only callback that calls finishRefresh.
        finishRefresh();
    }
}
