/*
 * Shows one page in an in-app WebView. start puts the address in the "url" extra, and onCreate
 * binds the views, configures the WebView and loads that extra. tvBack closes the screen through
 * onViewClicked.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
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

/**
 * Opens a banner's link in a WebView.
 */
public class WebviewActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must follow setContentView, because ButterKnife looks the bound ids up in the content
        // view just set.
        ButterKnife.bind(this);
        // Fixed title text, the same for every page.
        tvTitle.setText("详情");
        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are enabled so pages that rely on scripts and web storage
        // work. The wide-viewport settings fit wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Reads the extra written by start under the same "url" key.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Entry point for callers. The "url" key must match the one read in onCreate.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
