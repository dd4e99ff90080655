/*
 * Shows a paged list of comments with pull-to-refresh and load-more, requested with the token from
 * getToken. onCreate binds the views, then initView sets up the refresh header and footer, adapter
 * and presenter and asks for page 1, and initListeners wires refresh and load-more. The presenter
 * answers through onComments, which appends to commentList, and onLoadFinished, which stops both
 * refresh indicators. pageIndex is the page counter shared by these paths: load-more raises it,
 * refresh resets it to 1 and empties the list first.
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
import com.ralmetia.card.center.adapter.MyCommentAdapter;
import com.ralmetia.card.center.callback.CommentListCallback;
import com.ralmetia.card.center.presenter.CommentsPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.find.model.CommentInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity implements CommentListCallback{

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private List<CommentInfo> commentList;
    private MyCommentAdapter adapter;
    private CommentsPresenter presenter;

    /**
     * 1-based page number sent to the presenter as a string; only loadNextPage and reloadFirstPage
     * change it.
     */
    private int pageIndex=1;
    /**
     * Also the threshold in onComments: a page shorter than this means no further page exists.
     */
    private int pageSize=10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        // Binding must come before initView and initListeners, which both use the bound fields.
        ButterKnife.bind(this);
        initView();
        initListeners();
    }

    private void initListeners() {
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommentInfo info=commentList.get((int)id);

            }
        });
    }

    private void initView() {
        tvTitle.setText("我的评论");
        ClassicsFooter footer=new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header=new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);

        commentList=new ArrayList<>();
        // The list shown is commentList; every change to it is followed by notifyDataSetChanged so
        // the ListView redraws.
        adapter=new MyCommentAdapter(context,commentList);
        lvData.setAdapter(adapter);
        presenter=new CommentsPresenter(context,this);
        // Passing this as the callback routes the result of this first request to onComments and
        // onLoadFinished.
        presenter.loadComments(getToken(),""+pageIndex,""+pageSize);
    }

    @OnClick({R.id.tvBack})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.tvBack){
            finish();
        }
    }

    private void loadNextPage() {
        // Incremented before the request, e.g. after page 1 the counter becomes 2 and page 2 is
        // asked for; onComments appends it below page 1.
        pageIndex++;
        presenter.loadComments(getToken(),""+pageIndex,""+pageSize);
    }

    private void reloadFirstPage() {
        pageIndex=1;
        // The list is emptied first because onComments always appends, so page 1 would otherwise
        // be added after the old rows.
        commentList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadComments(getToken(),""+pageIndex,""+pageSize);
    }
    /**
     * Both indicators are finished because the code does not track whether a refresh or a
     * load-more is running.
     */
    private void stopRefreshing() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }
    public static void start(Context context){
        Intent intent=new Intent(context,MyCommentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onComments(List<CommentInfo> list) {
        // With pageSize 10: 10 items keeps load-more on, 7 items turns it off, and null or empty
        // turns it off without adding anything.
        if(list!=null&&list.size()>0){
            if (list.size()<pageSize){
                refreshlayout.setEnableLoadMore(false);
            }else {
                refreshlayout.setEnableLoadMore(true);
            }
            commentList.addAll(list);
            adapter.notifyDataSetChanged();
        }else {
            refreshlayout.setEnableLoadMore(false);
        }
    }

    /**
     * stopRefreshing runs when the presenter reports that a load has ended, whether or not its data
     * arrived.
     */
    @Override
    public void onLoadFinished() {
        stopRefreshing();
    }

}
