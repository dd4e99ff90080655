/*
 * Shows one post with its images, author, time, like state and comments, and lets the user
 * comment, like, share or copy the post link. start passes the post id in the intent; onCreate
 * binds views, then initView reads the id, wires the comment list adapter, creates the presenter,
 * requests the detail and registers a refresh receiver. The presenter answers through the
 * PostDetailView callbacks: showPostDetail fills the screen and the share fields that the share
 * dialog later reads, while onCommentSuccess and onLikeSuccess update state. Pull-down refresh, a
 * posted comment and the refresh broadcast all go through reloadPost, which empties the appended
 * images and comments before fetching again.
 */
package com.ralmetia.card.find.view;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ralmetia.card.find.contract.PostDetailView;
import com.ralmetia.card.find.adapter.CommentAdapter;
import com.ralmetia.card.find.dialog.ShareDialog;
import com.ralmetia.card.find.model.CommentInfo;
import com.ralmetia.card.find.model.PostDetail;
import com.ralmetia.card.find.model.PostInfoDetail;
import com.ralmetia.card.find.presenter.PostDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PostDetailView so the presenter reports results back through showPostDetail,
 * onCommentSuccess, onLikeSuccess and finishRefreshing.
 */
public class PostInfoDetailActivity extends BaseActivity implements PostDetailView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvPostTitle)
    TextView tvPostTitle;
    @Bind(R.id.ivProfile)
    CircleImageView ivProfile;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.lvComment)
    MyListView lvComment;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.tvSend)
    TextView tvSend;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * Created in initView only once a valid post id is known.
     */
    private PostDetailPresenter postPresenter;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CommentInfo> comments;
    private CommentAdapter commentAdapter;

    private int page = 1;
    private int pageSize = 10;
    /**
     * -1 means no id was passed; onDestroy also checks it to know whether the receiver was
     * registered.
     */
    private int postId = -1;
    private int likeState = 0;//0表示未点赞（默认），1已点赞

    /**
     * Empty until showPostDetail runs, and the share dialog refuses both options while shareUrl is
     * still empty.
     */
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareContent = "";
    private String shareImage = "";
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @Bind(R.id.llImages)
    LinearLayout llImages;
    @Bind(R.id.ivDz)
    ImageView ivDz;
    @Bind(R.id.tvDz)
    TextView tvDz;
    @Bind(R.id.llContent)
    LinearLayout llContent;

    /**
     * Callers must use this to open the screen, since initView finishes at once without the postId
     * extra.
     */
    public static void start(Context context, int postId) {
        Intent intent = new Intent(context, PostInfoDetailActivity.class);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postinfo_detail);
        // Must come before initView and initListeners, which both use the bound view fields.
        ButterKnife.bind(this);
        initView();
        initListeners();
    }

    private void initListeners() {
        //上下拉刷新
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadPost();
            }
        });
        lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the row id the adapter reports, cast to int, as an index into comments.
                CommentInfo commentInfo = comments.get((int) id);
                CommentDetailActivity.start(context, commentInfo);
            }
        });
    }

    private void initView() {
        tvTitle.setText("帖子详情");

        //刷新控件设置
        ClassicsFooter footer = new ClassicsFooter(context);
        // Transparent header and footer backgrounds let the content behind show through while
        // pulling.
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);
        refreshlayout.setEnableAutoLoadMore(false);
        // With both auto and manual load-more disabled, only the pull-down gesture triggers a
        // request.
        refreshlayout.setEnableLoadMore(false);

        postId = getIntent().getIntExtra("postId", -1);
        if (postId == -1) {
            // finish then return skips creating the presenter and registering the receiver, which
            // onDestroy relies on through the -1 check.
            showToast("ID为空");
            finish();
            return;
        }

        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(context, comments);
        lvComment.setAdapter(commentAdapter);

        postPresenter = new PostDetailPresenter(context, this);
        // The id is sent as a string by concatenation, so 42 becomes "42".
        postPresenter.loadPostDetail(getToken(), postId + "");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralmetia.card.ACTION_REFRESH_POST_DETAIL");
        // Registered on the context here and unregistered in onDestroy, but only on this path
        // where postId is not -1.
        context.registerReceiver(refreshReceiver, intentFilter);
    }

    @OnClick({R.id.tvBack, R.id.tvSend, R.id.llShare, R.id.llLike})
    public void onViewClicked(View view) {
        // Any id not listed falls through and does nothing.
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvSend:
                sendComment();
                break;
            case R.id.llLike:
                toggleLike();
                break;
            case R.id.llShare:
                showShareDialog();
                break;
        }
    }

    private void toggleLike() {
        // Sends no desired state; the server call toggles, and onLikeSuccess flips likeState to
        // match.
        postPresenter.likePost(getToken(), postId + "");
    }

    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(context, new ShareDialog.ShareListener() {
            @Override
            public void onOptionSelected(int index) {
                // Index 0 shares the page and 1 copies the link; any other index is ignored.
                switch (index) {
                    case 0:
                        //社交媒体分享
                        if (!StringUtil.isEmpty(shareUrl)) {
                            shareWebPage(shareUrl, shareTitle, shareContent, shareImage);
                        } else {
                            showToast("分享链接为空");
                        }
                        break;
                    case 1:
                        //复制链接
                        if (!StringUtil.isEmpty(shareUrl)) {
                            copyToClipboard(shareUrl);
                        } else {
                            showToast("分享链接为空");
                        }
                        break;
                }
            }
        });
        shareDialog.show();
        // Gravity and width are applied after show so the dialog window exists; width is set to
        // the full display width so it sits as a bottom sheet.
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置宽度
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        shareDialog.getWindow().setAttributes(lp);
    }

    /**
     * 社交媒体分享
     *
     * @param shareUrl     分享链接
     * @param shareTitle   分享标题
     * @param shareContent 分享摘要
     * @param shareImage   分享图片
     */
    private void shareWebPage(String shareUrl, String shareTitle, String shareContent, String shareImage) {
        UMImage umImage;
        if (StringUtil.isEmpty(shareImage)) {
            // Falls back to the bundled share icon when the post has no image.
            umImage = new UMImage(context, R.mipmap.icon_share);
        } else {
            umImage = new UMImage(context, shareImage);
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(umImage);  //缩略图
        web.setDescription(shareContent);
        // Shares to the WEIXIN_CIRCLE platform only; the result comes back through
        // onActivityResult.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
    }

    private void copyToClipboard(String shareUrl) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    private void sendComment() {
        String content = etComment.getText().toString();
        if (StringUtil.isEmpty(content)) {
            showToast("请填写评论内容");
            return;
        }
        // The typed text is kept here and only cleared in onCommentSuccess, so a failed submission
        // leaves it in the box.
        KeyboardUtils.hideKeyboard(context, etComment);

        postPresenter.submitComment(getToken(), postId + "", content);
    }

    private void reloadPost() {
        // showPostDetail appends images and comments, so without these clears every reload would
        // duplicate them.
        llImages.removeAllViews();
        comments.clear();
        commentAdapter.notifyDataSetChanged();
        postPresenter.loadPostDetail(getToken(), postId + "");
    }

    private void loadMore() {

    }

    @Override
    public void finishRefreshing() {
        // Both are finished because either a refresh or a load-more could be in progress when the
        // presenter reports back.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    @Override
    public void showPostDetail(PostDetail postDetail) {
        llContent.setVisibility(View.VISIBLE);

        // The server value replaces any local toggle, keeping the icon and label in step with it.
        likeState = postDetail.post.isLike;
        if (likeState == 0) {
            ivDz.setImageResource(R.mipmap.icon_fabulous_num);
            tvDz.setText("点赞");
        } else {
            ivDz.setImageResource(R.mipmap.icon_dz_s);
            tvDz.setText("已点赞");
        }

        // A null or empty list leaves comments untouched, which after reloadPost means an empty
        // list.
        if (postDetail.commentList != null && postDetail.commentList.size() > 0) {
            comments.addAll(postDetail.commentList);
            commentAdapter.notifyDataSetChanged();
        }

        PostInfoDetail postInfo = postDetail.post;

        // Each url gets its own full-width ImageView; adjustViewBounds lets its height follow the
        // loaded image's aspect ratio.
        if (postInfo.imgPath != null && postInfo.imgPath.size() > 0) {
            for (String imgUrl : postInfo.imgPath) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);
                ImageLoader.loadImage(imgUrl, imageView);
                llImages.addView(imageView);
            }
        }

        tvPostTitle.setText(postInfo.postName);
        tvName.setText(postInfo.authorName);
        // Today shows the clock time such as 14:05, yesterday shows a label, and older posts show
        // the date such as 2020-03-07; DateFormat.format reads a Number as milliseconds.
        if (DateUtil.isToday(postInfo.createTimestamp)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            tvTime.setText(format.format(postInfo.createTimestamp));
        } else if (DateUtil.isYesterday(postInfo.createTimestamp)) {
            tvTime.setText("昨天");
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            tvTime.setText(format.format(postInfo.createTimestamp));
        }
        tvContent.setText(postInfo.content);
        ImageLoader.loadImage(postInfo.headUrl, ivProfile);

        // The first image becomes the share thumbnail; with no images the empty value makes
        // shareWebPage use the bundled icon.
        shareUrl = postDetail.post.url;
        shareTitle = postInfo.postName;
        shareContent = postInfo.content;
        if (postInfo.imgPath != null && postInfo.imgPath.size() > 0) {
            shareImage = postInfo.imgPath.get(0);
        } else {
            shareImage = "";
        }
    }

    @Override
    public void onCommentSuccess() {
        showToast("评论成功");
        etComment.setText("");
        // Reloading fetches the whole post again so the new comment appears in the list.
        reloadPost();
    }

    @Override
    public void onLikeSuccess() {
        //刷新帖子点赞状态
        if (likeState == 0) {
            // Flipped locally instead of refetched, e.g. 0 becomes 1 and the icon switches to the
            // liked image.
            likeState = 1;
            ivDz.setImageResource(R.mipmap.icon_dz_s);
            tvDz.setText("已点赞");
        } else {
            likeState = 0;
            ivDz.setImageResource(R.mipmap.icon_fabulous_num);
            tvDz.setText("点赞");
        }

        // Tells other screens which post changed and its new like state so they can update without
        // reloading.
        Intent intent = new Intent("com.ralmetia.card.ACTION_REFRESH_POST_DZ_STATE");
        intent.putExtra("postId", postId);
        intent.putExtra("isLike", likeState);
        context.sendBroadcast(intent);
    }

    /**
     * 分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so it can finish the share and run its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //帖子ID为空时广播未注册
        if (postId != -1) {
            // Mirrors the early return in initView, which skips registration when the id is -1.
            unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Built with the activity object, so it already exists when initView registers it; only the
     * post-detail refresh action triggers a reload.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!StringUtil.isEmpty(action)) {
                if (action.equals("com.ralmetia.card.ACTION_REFRESH_POST_DETAIL")) {
                    reloadPost();
                }
            }
        }
    };
}
