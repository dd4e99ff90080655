/*
 * Shows one topic's header and a paged, pull-to-refresh list of its posts, and lets the user hide
 * or like posts from that list. initViews reads the topic id from the launching intent, builds the
 * adapter over postList and requests page 1. The presenter answers through showTopicDetail,
 * onLoadFinished, onPostHidden and onLikeSuccess. Hide and like requests store their target in
 * selectedPost and clickedPosition before calling the presenter, and the matching callbacks read
 * it back. A broadcast receiver reloads the list, or syncs one post's like state, when other
 * screens announce a change.
 */
package com.ralmetia.card.find.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.MyListView;
import com.ralmetia.card.find.contract.TopicDetailView;
import com.ralmetia.card.find.adapter.PostInfoTAdapter;
import com.ralmetia.card.find.model.PostInfo;
import com.ralmetia.card.find.model.Topic;
import com.ralmetia.card.find.model.TopicDetail;
import com.ralmetia.card.find.presenter.TopicDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends BaseActivity implements TopicDetailView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivMenu)
    ImageView ivMenu;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.lvData)
    MyListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * topicId stays -1 when the intent carries no id; initViews then finishes early, and onDestroy
     * uses the same value to skip unregistering.
     */
    private int topicId = -1;
    /**
     * topicName stays empty until a topic detail arrives, and it is what the menu button passes to
     * the publish screen.
     */
    private String topicName = "";
    /**
     * pageNo is the last page requested: refreshPosts resets it to 1 and loadNextPage raises it
     * before each request.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private TopicDetailPresenter presenter;
    private List<PostInfo> postList;
    private PostInfoTAdapter adapter;
    /**
     * This is the post last passed to hidePost; onPostHidden removes it from the list.
     */
    private PostInfo selectedPost;
    /**
     * This is the list index of the last like tap, which onLikeSuccess reads back.
     */
    private int clickedPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // Binding comes before initViews and initListeners because both use the bound views.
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
                refreshPosts();
            }
        });
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The post is looked up by the row id the list reports, cast to int, and its id
                // opens the post detail screen.
                PostInfo postInfo = postList.get((int) id);
                PostInfoDetailActivity.start(context, postInfo.id);
            }
        });
    }

    private void initViews() {
        tvTitle.setText("话题名称");
        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        classicsFooter.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(classicsHeader);
        refreshlayout.setRefreshFooter(classicsFooter);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);
        topicId = getIntent().getIntExtra("topicId", -1);
        // With no id, nothing after this return runs, so no list, adapter, presenter or receiver
        // is set up.
        if (topicId == -1) {
            showToast("ID为空");
            finish();
            return;
        }
        postList = new ArrayList<>();
        // The adapter and this activity share postList, and every change to it here is followed by
        // notifyDataSetChanged.
        adapter = new PostInfoTAdapter(context, postList, new PostInfoTAdapter.PostActionListener() {
            @Override
            public void onDeleteClick(PostInfo postInfo) {
                hidePost(postInfo);
            }

            @Override
            public void onLikeClick(int position) {
                clickedPosition = position;
                PostInfo postInfo = postList.get(clickedPosition);
                // The post id is sent as a string, as are all ids and paging values this class
                // passes to the presenter.
                presenter.likePost(getToken(), postInfo.id + "");
            }
        });
        lvData.setAdapter(adapter);
        presenter = new TopicDetailPresenter(context, this);
        presenter.loadTopicDetail(getToken(), topicId + "", pageNo + "", pageSize + "");
        // The receiver listens for a full list reload and for like-state changes made elsewhere.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralmetia.card.ACTION_REFRESH_POST_LIST");
        intentFilter.addAction("com.ralmetia.card.ACTION_REFRESH_POST_DZ_STATE");
        context.registerReceiver(receiver, intentFilter);

    }

    private void hidePost(PostInfo postInfo) {
        selectedPost = postInfo;
        presenter.hidePost(getToken(), postInfo.id + "");
    }

    @OnClick({R.id.tvBack, R.id.ivMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.ivMenu:
                // The publish screen gets topicName, which is still empty if no topic detail has
                // been shown yet.
                PublishWithTopicActivity.start(context, topicId, topicName);
                break;
        }
    }

    private void loadNextPage() {
        // pageNo is raised before the request, so after page 1 the first pull-up asks for page 2.
        pageNo++;
        presenter.loadTopicDetail(getToken(), topicId + "", pageNo + "", pageSize + "");
    }

    private void refreshPosts() {
        // Clearing first matters because showTopicDetail appends, so without it the page-1 reply
        // would be added after the old rows.
        pageNo = 1;
        postList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadTopicDetail(getToken(), topicId + "", pageNo + "", pageSize + "");
    }

    /**
     * Both animations are stopped, since onLoadFinished does not know whether a pull-down or a
     * pull-up started the load.
     */
    private void finishRefresh() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }


    /**
     * The id goes under the key initViews reads; a missing key yields -1 and closes the screen.
     */
    public static void start(Context context, int topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    @Override
    public void showTopicDetail(TopicDetail topicDetail) {
        if (topicDetail.postList != null && topicDetail.postList.size() > 0) {
            // A page shorter than pageSize means no more pages: with pageSize 10, 7 posts turn
            // load-more off and 10 keep it on. A null or empty list also turns it off.
            if (topicDetail.postList.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }
            postList.addAll(topicDetail.postList);
            adapter.notifyDataSetChanged();
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
        // The header is updated on every page, not just the first, whenever the reply has a topic.
        Topic topic = topicDetail.topic;
        if (topic != null) {
            topicName = topic.topicName;
            tvTitle.setText(topic.topicName);
            ImageLoader.loadImage(topic.detailImg, ivImage);
        }
    }

    @Override
    public void onLoadFinished() {
        finishRefresh();
    }

    @Override
    public void onPostHidden() {
        // When selectedPost is no longer in postList, the callback leaves the list and the adapter
        // untouched.
        if (postList.contains(selectedPost)) {
            postList.remove(selectedPost);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLikeSuccess() {
        // Toggle the like state of the post whose like button was clicked
        PostInfo postInfo = postList.get(clickedPosition);
        // For example, a post at isLike 0 with 5 likes becomes isLike 1 with 6, and a second like
        // returns it to 0 and 5.
        if (postInfo.isLike == 0) {
            postInfo.likeNum++;
            postInfo.isLike = 1;
        } else {
            postInfo.likeNum--;
            postInfo.isLike = 0;
        }
        adapter.notifyDataSetChanged();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!StringUtil.isEmpty(action) && action.equals("com.ralmetia.card.ACTION_REFRESH_POST_LIST")) {
                refreshPosts();
            } else if (action.equals("com.ralmetia.card.ACTION_REFRESH_POST_DZ_STATE")) {
                // Sync a like state changed on another screen
                int postId = intent.getIntExtra("postId", -1);
                int isLike = intent.getIntExtra("isLike", 0);
                for (PostInfo postInfo : postList) {
                    // Posts already in the broadcast state are skipped so the count is not changed
                    // twice: post 42 at isLike 0 with 3 likes and a broadcast isLike 1 ends at 4,
                    // and a second identical broadcast leaves it at 4.
                    if (postInfo.id != postId || postInfo.isLike == isLike) {
                        continue;
                    }
                    if (isLike == 1) {
                        postInfo.likeNum++;
                        postInfo.isLike = 1;
                    } else {
                        postInfo.likeNum--;
                        postInfo.isLike = 0;
                    }
                    // Only the first matching post is updated.
                    break;
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call in initViews, which a missing id skips.
        if (topicId != -1) {
            unregisterReceiver(receiver);
        }
    }
}
