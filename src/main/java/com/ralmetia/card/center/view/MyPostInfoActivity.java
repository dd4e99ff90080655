/*
 * Lists posts page by page with pull-to-refresh and load-more, and lets each row open the post's
 * detail screen, delete it after a confirmation dialog, or toggle its like. PostsPresenter makes
 * the requests and answers through onPosts, onLoadFinished, onPostDeleted and onLikeSuccess.
 * postList is the one list that these callbacks and likeReceiver change before notifying the
 * adapter. Paging follows pageIndex: load-more raises it, refresh resets it to 1 and empties the
 * list. likeReceiver is registered in initView and unregistered in onDestroy, applying like
 * changes broadcast for a post id.
 */
package com.ralmetia.card.center.view;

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
import com.ralmetia.card.center.adapter.MyPostInfoAdapter;
import com.ralmetia.card.center.callback.PostListCallback;
import com.ralmetia.card.center.dialog.DeleteTipDialog;
import com.ralmetia.card.center.presenter.PostsPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.find.model.PostInfo;
import com.ralmetia.card.find.view.PostInfoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MyPostInfoActivity extends BaseActivity implements PostListCallback{

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private List<PostInfo> postList;
    private MyPostInfoAdapter adapter;
    private PostsPresenter presenter;

    /**
     * 1-based page number, sent as a string; only loadNextPage and reloadFirstPage change it.
     */
    private int pageIndex=1;
    /**
     * Also the cutoff in onPosts: fewer items than this means the last page was reached.
     */
    private int pageSize=10;

    /**
     * Position of the post whose like was last tapped. onLikeSuccess reads it, so it must still index
     * postList when that callback arrives.
     */
    private int selectedPosition=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_postinfo);
        ButterKnife.bind(this);
        initView();
        initListeners();
    }

    private void initView() {
        tvTitle.setText("我的帖子");
        ClassicsFooter footer=new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header=new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);

        postList=new ArrayList<>();
        // The adapter reports row actions back here: delete opens the confirmation dialog, like
        // sends a request for that row.
        adapter=new MyPostInfoAdapter(context, postList, new MyPostInfoAdapter.OnPostActionListener() {
            @Override
            public void onDeleteClick(PostInfo info) {
                showDeleteDialog(info);
            }

            @Override
            public void onLikeClick(int position) {
                // Stored because onLikeSuccess receives no argument saying which post was liked.
                selectedPosition=position;
                PostInfo post= postList.get(selectedPosition);
                presenter.likePost(getToken(),post.id+"");
            }
        });
        lvData.setAdapter(adapter);
        // Assigned before the first load; rows, and so like taps, only appear after onPosts fills
        // postList.
        presenter=new PostsPresenter(context,this);
        presenter.loadPosts(getToken(),""+pageIndex,""+pageSize);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralmetia.card.ACTION_REFRESH_POST_DZ_STATE");
        // Registered here and unregistered in onDestroy, so broadcasts are handled while the
        // activity exists.
        context.registerReceiver(likeReceiver, intentFilter);
    }

    private void showDeleteDialog(final PostInfo postInfo) {
        DeleteTipDialog dlg=new DeleteTipDialog(context, "提示", "确定删除该帖子吗？", new DeleteTipDialog.DeleteTipListener() {
            @Override
            public void onSelected(int what) {
                // Only the value 1 deletes; any other value leaves the post alone.
                if(what==1){
                    deletePost(postInfo);
                }
            }
        });
        dlg.show();
    }

    private void deletePost(PostInfo info) {
        // On success the presenter calls onPostDeleted, which reloads from page 1.
        presenter.deletePost(getToken(),""+info.id);
    }

    @OnClick({R.id.tvBack})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.tvBack){
            finish();
        }
    }

    private void loadNextPage() {
        pageIndex++;
        presenter.loadPosts(getToken(),""+pageIndex,""+pageSize);
    }

    private void reloadFirstPage() {
        pageIndex=1;
        // Cleared first because onPosts always appends.
        postList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadPosts(getToken(),""+pageIndex,""+pageSize);
    }
    private void stopRefreshing() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }
    public static void start(Context context){
        Intent intent=new Intent(context,MyPostInfoActivity.class);
        context.startActivity(intent);
    }


    private void initListeners() {
        refreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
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
                // Indexes postList by the row id the adapter reports, then opens the detail screen
                // by post id.
                PostInfo info=postList.get((int)id);
                PostInfoDetailActivity.start(context,info.id);
            }
        });
    }
    @Override
    public void onPosts(List<PostInfo> list) {
        if(list!=null&&list.size()>0){
            // With pageSize 10: 10 items leaves load-more on, 4 items turns it off, and null or
            // empty turns it off and adds nothing.
            if (list.size()<pageSize){
                refreshlayout.setEnableLoadMore(false);
            }else {
                refreshlayout.setEnableLoadMore(true);
            }
            postList.addAll(list);
            adapter.notifyDataSetChanged();
        }else {
            refreshlayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadFinished() {
        stopRefreshing();
    }

    @Override
    public void onPostDeleted() {
        showToast("删除成功");
        // Reloading from page 1 drops the deleted post and rebuilds the pages instead of removing
        // the row locally.
        reloadFirstPage();
    }

    // Toggles the like state of the post at selectedPosition
    @Override
    public void onLikeSuccess() {
        PostInfo post= postList.get(selectedPosition);
        // e.g. isLike 0 and likeNum 5 become 1 and 6; isLike 1 and likeNum 6 become 0 and 5.
        if(post.isLike==0){
            post.likeNum++;
            post.isLike=1;
        }else{
            post.likeNum--;
            post.isLike=0;
        }
        adapter.notifyDataSetChanged();
    }


    // Keeps the like state of listed posts in sync with changes broadcast from other screens
    private BroadcastReceiver likeReceiver=new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if (action.equals("com.ralmetia.card.ACTION_REFRESH_POST_DZ_STATE")){
                // A missing postId gives -1, and a missing isLike counts as 0.
                int postId=intent.getIntExtra("postId",-1);
                int isLike=intent.getIntExtra("isLike",0);
                for (PostInfo item:postList){
                    // Posts already in the broadcast state are skipped, so the same broadcast
                    // twice changes the count only once.
                    if(item.id!=postId||item.isLike==isLike){
                        continue;
                    }
                    if(isLike==1){
                        item.likeNum++;
                        item.isLike=1;
                    }else{
                        item.likeNum--;
                        item.isLike=0;
                    }
                    // Stops at the first matching post.
                    break;
                }
                // Runs even when no post matched.
                adapter.notifyDataSetChanged();
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(likeReceiver);
    }

}
