/*
 * Runs the discovery screen: a grid of topics above a paged list of posts, both filled from
 * FindPresenter.loadIndex through showIndex, with page and pageSize sent as strings. A pull-down
 * refresh resets to page 1 and clears both lists, while a pull-up asks for the next page and
 * appends its posts. A like click records the post's index in clickedPosition so that
 * onLikeSuccess can flip that post's like state and count. A receiver registered in initViews
 * either reloads everything on two actions or syncs one post's like state sent from elsewhere.
 * Picking a park in the dialog changes the shared base URL in ServerUrls.
 */
package com.ralmetia.card.find.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.base.BaseFragment;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.MyListView;
import com.ralmetia.card.find.contract.FindIndexView;
import com.ralmetia.card.find.adapter.PostInfoAdapter;
import com.ralmetia.card.find.adapter.TopicGridAdapter;
import com.ralmetia.card.find.model.FindIndexModel;
import com.ralmetia.card.find.model.PostInfo;
import com.ralmetia.card.find.model.Topic;
import com.ralmetia.card.find.presenter.FindPresenter;
import com.ralmetia.card.home.dialog.PropertySelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页
 */

public class FindFragment extends BaseFragment implements FindIndexView {

    @Bind(R.id.vzw)
    View vzw;
    @Bind(R.id.tvYqName)
    TextView tvYqName;
    @Bind(R.id.ivPublish)
    ImageView ivPublish;
    @Bind(R.id.tvMore)
    TextView tvMore;
    @Bind(R.id.gvTopics)
    GridView gvTopics;
    @Bind(R.id.lvData)
    MyListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * page starts at 1 and loadNextPage raises it before each further request. pageSize is also
     * the full-page mark in showIndex that keeps load-more on.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Index in postList of the last like click, which onLikeSuccess updates. It stays -1 until a
     * like is clicked.
     */
    private int clickedPosition = -1;

    private FindPresenter presenter;
    private List<Topic>topics;
    private TopicGridAdapter topicAdapter;
    private List<PostInfo>postList;
    private PostInfoAdapter postAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_find, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initTopBar and initViews read views bound in onCreateView, so they run here, after that
        // has happened.
        initTopBar();
        initViews();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新加载小区名
        tvYqName.setText(PrefsUtil.getString("park_name"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver that initViews registered. ButterKnife.unbind then nulls the
        // view fields, which showIndex and finishRefreshing check for.
        context.unregisterReceiver(receiver);
        ButterKnife.unbind(this);
    }

    private void initListeners() {
        //准备上下拉刷新
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        //点击话题列表
        gvTopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes by the adapter's item id cast to int, so getItemId must return the index
                // into topics; the post list below does the same with postList.
                Topic topic = topics.get((int) id);
                TopicDetailActivity.start(context, topic.id);
            }
        });
        //点击帖子列表
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PostInfo post = postList.get((int) id);
                PostInfoDetailActivity.start(context, post.id);
            }
        });
    }

    private void initViews() {
        //初始化上拉加载、下拉刷新
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);

        //初始化话题九宫格
        topics = new ArrayList<>();
        topicAdapter = new TopicGridAdapter(context, topics);
        gvTopics.setAdapter(topicAdapter);

        //初始化动态列表
        postList = new ArrayList<>();
        postAdapter = new PostInfoAdapter(context, postList, new PostInfoAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                //帖子点赞、取消点赞操作，需重新修改postList对应的item数据
                clickedPosition = position;
                PostInfo post = postList.get(clickedPosition);
                // The post id is sent as a string. The presenter answers through onLikeSuccess,
                // which reads postList again at clickedPosition.
                presenter.likePost(getToken(), post.id+"");
            }
        });
        lvData.setAdapter(postAdapter);

        //初始化请求
        presenter = new FindPresenter(context, this);
        // First request: page 1 with size 10, sent as the strings "1" and "10".
        presenter.loadIndex(getToken(), page+"", pageSize+"");

        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralmetia.card.ACTION_SWITCH_YQ");
        filter.addAction("com.ralmetia.card.ACTION_IP_CHAGE");
        filter.addAction("com.ralmetia.card.ACTION_REFRESH_POST_DZ_STATE");
        // The receiver stays registered until onDestroyView, so these actions can arrive at any
        // time the view exists.
        context.registerReceiver(receiver, filter);
    }

    private void initTopBar() {
        // From Lollipop on, vzw takes the status bar height from ScreenUtil and is shown; earlier
        // versions hide it. The cast requires vzw's parent to be a LinearLayout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vzw.getLayoutParams();
            lp.height = ScreenUtil.getStatusBarHeight(context);
            vzw.setLayoutParams(lp);
            vzw.setVisibility(View.VISIBLE);
        }else{
            vzw.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.llYq, R.id.ivPublish, R.id.tvMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llYq:
                showParkSwitchDialog();
                break;
            case R.id.ivPublish:
                PublishActivity.start(context);
                break;
            case R.id.tvMore:
                TopicListActivity.start(context);
                break;
        }
    }

    private void showParkSwitchDialog() {
        new PropertySelectDialog(context, getParkList(), new PropertySelectDialog.OnPropertySelectedListener() {
            @Override
            public void onPropertySelected(String url, String name, String number) {
                //尝试切换小区
                if (!ServerUrls.yuanquBaseUrl.equals(url + "/")) {
                    //实际切换小区
                    ServerUrls.yuanquBaseUrl = url + "/";
                    //修改title显示小区名
                    tvYqName.setText(name);
                    // The base URL is set before the broadcast, so this fragment's own receiver,
                    // which also handles this action, reloads against the new park.
                    saveParkInfo(url, name, number);
                    //发送切换小区的广播，通知各页面刷新数据
                    context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_SWITCH_YQ"));
                }
            }
        }).show();
    }

    /**
     * 加载下页话题、帖子数据
     */
    private void loadNextPage() {
        // Posts are kept and appended to, but topics are cleared, so the grid shows only the
        // topics the new page returns. For example, page goes from 1 to 2 and the request asks for
        // page "2" with size "10".
        page++;
        topics.clear();
        topicAdapter.notifyDataSetChanged();
        presenter.loadIndex(getToken(), page+"", pageSize+"");
    }

    /**
     * 重新加载话题、帖子数据
     */
    private void refreshData() {
        //页码重置、清空列表数据、pageSize不变、重新加载第一页数据
        page = 1;

        // Notify at once so old posts and topics vanish while page 1 loads.
        postList.clear();
        postAdapter.notifyDataSetChanged();

        topics.clear();
        topicAdapter.notifyDataSetChanged();

        presenter.loadIndex(getToken(), page+"", pageSize+"");
    }

    private void finishRefreshing() {
        // An answer arriving after onDestroyView finds null views.
        if (refreshlayout == null) {
            return;
        }
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    @Override
    public void showIndex(FindIndexModel data) {
        // A full page (10 of 10) passes true to setEnableLoadMore. A short page (e.g. 7) or an empty one passes
        // false.
        if (refreshlayout == null) { // an answer arriving after onDestroyView leaves the gone views alone
            return;
        }
        if(data.postList != null && data.postList.size() > 0){
            if(data.postList.size() < pageSize){
                refreshlayout.setEnableLoadMore(false);
            }else{
                refreshlayout.setEnableLoadMore(true);
            }
            // Posts accumulate across pages: after two full pages of 10, the list holds 20 until
            // refreshData clears it.
            postList.addAll(data.postList);
            postAdapter.notifyDataSetChanged();
        }else{
            refreshlayout.setEnableLoadMore(false);
        }

        // Topics are added only when present. An empty topic list leaves the cleared grid empty.
        if(data.topicList != null && data.topicList.size() > 0){
            topics.addAll(data.topicList);
            topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFinished() {
        finishRefreshing();
    }

    @Override
    public void onLikeSuccess() {
        //帖子点赞、取消点赞操作，需重新修改postList对应的item数据
        PostInfo post = postList.get(clickedPosition);
        if(post.isLike == 0) {
            //点赞
                post.likeNum++;
                post.isLike = 1;
        }else{
            //取消点赞
                post.likeNum--;
                post.isLike = 0;
        }
        postAdapter.notifyDataSetChanged();
    }

    /**
     * Registered on context in initViews for the three actions added there, and released in
     * onDestroyView.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both reload actions re-read the saved park name and reload from page 1.
            if(!StringUtil.isEmpty(action)
                    && (action.equals("com.ralmetia.card.ACTION_SWITCH_YQ")
                    || action.equals("com.ralmetia.card.ACTION_IP_CHAGE"))){
                //重新加载小区名
                tvYqName.setText(PrefsUtil.getString("park_name"));
                //重新加载话题、帖子数据
                refreshData();
            }else if(action.equals("com.ralmetia.card.ACTION_REFRESH_POST_DZ_STATE")){
                // Missing extras default to postId -1 and isLike 0. The first post with a matching
                // id whose state differs is flipped and the loop stops; a matching post already in
                // that state is left alone, and the search goes on.
                int postId = intent.getIntExtra("postId", -1);
                int isLike = intent.getIntExtra("isLike", 0);
                for(PostInfo post : postList){
                    if(post.id == postId)
                    if(post.isLike != isLike){
                            if (isLike == 1) {
                                //点赞
                                post.likeNum++;
                                post.isLike = 1;
                            } else {
                                //取消点赞
                                post.likeNum--;
                                post.isLike = 0;
                            }
                            break;
                        }
                    }
                // The adapter is notified even when no post matched.
                postAdapter.notifyDataSetChanged();
            }
        }
    };
}
