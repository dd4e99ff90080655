/*
 * Shows one comment with its author, time and avatar, and beneath it the replies that a
 * ReplyPresenter loads for that comment's id. The comment arrives as a serializable intent extra
 * set by start, and without it the screen closes at once. A pull-down refresh and a successful
 * reply both clear the list and reload it. The presenter's showReplies appends the result, and
 * onLoadFinished ends the refresh animation. Sending a reply also broadcasts an action so a post
 * detail screen can refresh.
 */
package com.ralmetia.card.find.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.DateUtil;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.KeyboardUtils;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.MyListView;
import com.ralmetia.card.find.contract.ReplyView;
import com.ralmetia.card.find.adapter.ReplyInfoAdapter;
import com.ralmetia.card.find.model.CommentInfo;
import com.ralmetia.card.find.model.ReplyInfo;
import com.ralmetia.card.find.presenter.ReplyPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情页
 */

public class CommentDetailActivity extends BaseActivity implements ReplyView {

    /**
     * Set in initView from the intent. Its id, turned into a string, is passed to every presenter
     * call.
     */
    private CommentInfo commentInfo;
    private ReplyPresenter presenter;

    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivProfile)
    CircleImageView ivProfile;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.lvData)
    MyListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.tvSend)
    TextView tvSend;

    private List<ReplyInfo>replyList;
    private ReplyInfoAdapter replyAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);

        initView();
        // This still runs after initView has called finish for a missing comment, because the
        // return there leaves only initView.
        initRefresh();
    }

    private void initRefresh() {
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshReplies();
            }
        });
    }

    private void initView() {
        tvTitle.setText("回复");

        //初始化上拉加载、下拉刷新
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);
        refreshlayout.setEnableAutoLoadMore(false);
        // Load-more stays off here, and nothing in this class turns it back on.
        refreshlayout.setEnableLoadMore(false);

        commentInfo = (CommentInfo) getIntent().getSerializableExtra("commentInfo");
        // A missing extra ends the activity. The return also keeps the presenter from being
        // created, so no reply request is made.
        if(commentInfo == null){
            showToast("ID为空");
            finish();
            return;
        }

        //渲染评论数据
        tvName.setText(commentInfo.authorName);
        tvComment.setText(commentInfo.content);
        // The label is picked by age: a timestamp from today shows hour and minute, such as 09:30;
        // one from yesterday shows a fixed word; anything older shows year-month-day.
        if(DateUtil.isToday(commentInfo.createTimestamp)){
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            tvTime.setText(fmt.format(commentInfo.createTimestamp));
        }else if(DateUtil.isYesterday(commentInfo.createTimestamp)){
            tvTime.setText("昨天");
        }else{
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            tvTime.setText(fmt.format(commentInfo.createTimestamp));
        }
        ImageLoader.loadImage(commentInfo.headUrl, ivProfile);


        //回复列表
        replyList = new ArrayList<>();
        replyAdapter = new ReplyInfoAdapter(context, replyList);
        lvData.setAdapter(replyAdapter);

        //补充初始化presenter
        presenter = new ReplyPresenter(context, this);
        presenter.loadReplies(getToken(), commentInfo.id + "");
    }

    @OnClick({R.id.tvBack, R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvSend:
                sendReply();
                break;
        }
    }

    private void sendReply() {
        String content = etComment.getText().toString();
        // When StringUtil.isEmpty reports the text empty, only a toast is shown. The keyboard
        // stays up and no request is sent.
        if(StringUtil.isEmpty(content)){
            showToast("请填写回复内容");
            return;
        }

        //隐藏键盘
        KeyboardUtils.hideKeyboard(context, etComment);

        // Only onReplySuccess clears etComment, so the typed text stays in the field until a reply
        // succeeds.
        presenter.submitReply(getToken(), commentInfo.id + "", content);
    }


    /**
     * 上拉加载更多，暂无操作
     */
    private void loadMore() {
    }

    /**
     * 重新加载数据
     */
    private void refreshReplies() {
        //清空列表数据
        replyList.clear();
        // Notifying before the reload empties the list on screen while the request runs.
        replyAdapter.notifyDataSetChanged();
        //重新加载回复数据
        presenter.loadReplies(getToken(), commentInfo.id + "");
    }

    private void finishRefreshing() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    public static void start(Context context, CommentInfo commentInfo){
        Intent starter = new Intent(context, CommentDetailActivity.class);
        starter.putExtra("commentInfo", commentInfo);
        context.startActivity(starter);
    }

    @Override
    public void showReplies(List<ReplyInfo> replies) {
        // A null or empty result hides the list instead of showing it empty. A non-empty result is
        // appended, so a caller wanting a fresh list clears replyList first, as refreshReplies
        // does.
        if(replies != null && replies.size() > 0){
            lvData.setVisibility(View.VISIBLE);
            replyList.addAll(replies);
            replyAdapter.notifyDataSetChanged();
        }else{
            lvData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReplySuccess() {
        showToast("回复成功");
        etComment.setText("");
        //重新加载回复列表
        refreshReplies();

        //发送广播刷新帖子详情
        context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_REFRESH_POST_DETAIL"));
    }

    @Override
    public void onLoadFinished() {
        finishRefreshing();
    }
}
