/*
 * Shows one message or announcement. The launching intent supplies a type and an id, and the id is
 * checked. The web view is then configured, and MessageDetailLoader is asked for the detail with
 * the call that matches the type. The loader answers through onDetailLoaded, which fills the title
 * and time views and renders the content as HTML in the web view. The type and id travel only as
 * intent extras written by start, so both sides must use the same keys.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.HtmlUtils;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.callback.MessInfoDetailView;
import com.ralmetia.card.home.model.MessInfoDetail;
import com.ralmetia.card.home.presenter.MessageDetailLoader;

import java.text.SimpleDateFormat;

public class MessDetailActivity extends BaseActivity implements MessInfoDetailView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMessTile)
    TextView tvMessTile;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.webview)
    WebView webview;

    private int infoType = 0;// 0：通知，其他：公告

    /**
     * -1 marks an id missing from the intent; initData will not go on with it.
     */
    private int infoId = -1;
    private MessageDetailLoader presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_detail);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        tvTitle.setText("公告详情");

        Intent intent = getIntent();
        infoType = intent.getIntExtra("mIndex", 0);
        infoId = intent.getIntExtra("infoId", -1);

        if (infoId == -1) {
            showToast("消息ID为空");
            finish();
            // finish only schedules closing, so without this return the loader would still be
            // asked for id -1.
            return;
        }

        WebSettings settings = webview.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // Wide viewport plus overview mode lays the page out at its declared width, then zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, so it needs the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this web view
                // instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });

        presenter = new MessageDetailLoader(context, this);
        // Type 0 uses loadMessageDetail and any other value uses loadNoticeDetail. The id
        // is sent as text, so 42 becomes "42".
        if (infoType == 0) {
            tvTitle.setText("通知详情");
            presenter.loadMessageDetail(getToken(), infoId + "");
        } else {
            tvTitle.setText("公告详情");
            presenter.loadNoticeDetail(getToken(), infoId + "");
        }
    }

    @OnClick({R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    /**
     * Writes the extras under the keys initData reads back; mIndex becomes infoType there.
     */
    public static void start(Context context, int mIndex, int infoId) {
        Intent intent = new Intent(context, MessDetailActivity.class);
        intent.putExtra("mIndex", mIndex);
        intent.putExtra("infoId", infoId);
        context.startActivity(intent);
    }

    @Override
    public void onDetailLoaded(MessInfoDetail info) {
        tvMessTile.setText(info.title);
        // The pattern gives a 24-hour timestamp in the device's default time zone; a new formatter
        // is built on each call.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(info.createTimestamp));

        if (!StringUtil.isEmpty(info.content)) {
            // Loaded as it is, so '%' and '#' in the content stay text.
            webview.loadDataWithBaseURL(null, HtmlUtils.toHtml(info.content), "text/html", "UTF-8", null);
        }
    }

}
