/*
 * Shows the monthly-card renewal payment page in a WebView and turns its navigation and script
 * calls into app actions. On create, loadPayPage checks the month, park name and pay type taken
 * from the launching Intent, configures the WebView and loads a server page whose query string is
 * signed through ParamSigner. While the page runs, the WebViewClient handles every navigation: pay
 * type "1" goes to the Alipay PayTask interceptor, and weixin pay links open in another app.
 * PayJsBridge lets page script close the screen, broadcast the renewal-finish action or open the
 * failure page.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.google.gson.Gson;
import com.ralmetia.card.MyApplication;
import com.ralmetia.card.R;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.sign.ParamSigner;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.model.PayResult;
import com.ralmetia.card.home.view.PayFaildActivity;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：续费页面
 */
public class RenewPayActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    /**
     * 续费时长
     */
    private String month = "";
    /**
     * 停车场名称
     */
    private String parkName = "";
    /**
     * 支付类型
     */
    private String payType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_pay);
        ButterKnife.bind(this);
        loadPayPage();
    }

    /**
     * Each of month, parkName and payType must be non-empty. The first empty one shows a toast and
     * returns early, which leaves the title set but the web view unconfigured and blank.
     */
    private void loadPayPage() {
        tvTitle.setText("续费");
        Intent intent = getIntent();
        month = intent.getStringExtra("month");
        parkName = intent.getStringExtra("parkName");
        payType = intent.getStringExtra("payType");
        if (StringUtil.isEmpty(month)) {
            showToast("续费时长为空");
            return;
        }
        if (StringUtil.isEmpty(parkName)) {
            showToast("停车场名称为空");
            return;
        }
        if (StringUtil.isEmpty(payType)) {
            showToast("未选择支付方式");
            return;
        }
        // The settings, bridge and client are all installed before the final loadUrl, so the first
        // page already finds AppCommonJs and its redirects already pass through
        // shouldOverrideUrlLoading.
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//缩放至全屏
        settings.setJavaScriptEnabled(true); // 是否支持JS
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);//支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // api 21 以上以兼容模式处理混合内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page script reaches PayJsBridge under the global name AppCommonJs, and the WebView
        // invokes its annotated methods on a background thread, not the UI thread.
        webview.addJavascriptInterface(new PayJsBridge(), "AppCommonJs");

        webview.setWebViewClient(new WebViewClient() {
            // Always returns true, so the WebView never follows a link by itself. Each branch
            // either passes the URL elsewhere or loads it again explicitly, and any URL a branch
            // drops leaves the current page showing.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                if ("1".equals(payType)) {
                    // With pay type "1", any URL not starting with http, such as a custom app
                    // scheme, is dropped.
                    if (!(url.startsWith("http") || url.startsWith("https"))) {
                        return true;
                    }
                    // 二合一接口 payInterceptorWithUrl，只需调用一次
                    final PayTask task = new PayTask(RenewPayActivity.this);
                    // The return value tells whether the SDK took the URL over as a payment. The
                    // callback posts the return URL through runOnUiThread, so loadUrl runs on the
                    // UI thread whichever thread delivers the result.
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            final String url = result.getReturnUrl();
                            if (!TextUtils.isEmpty(url)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(url);
                                    }
                                });
                            }
                        }
                    });

        /*
         * 判断是否成功拦截
         * 若成功拦截，则无需继续加载该URL；否则继续加载
         */
                    if (!isIntercepted) {
                        // This explicit load is needed because the method returns true, which
                        // stops the WebView loading the URL itself.
                        view.loadUrl(url);
                    }
                } else {
                    // For any other pay type, weixin pay links go out as an ACTION_VIEW intent to
                    // whichever installed app claims that scheme, and the WebView stays where it
                    // is.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        // All remaining URLs are reloaded by hand with a fixed Referer header,
                        // which a navigation left to the WebView would not send.
                        String referer = "http://pay.example";
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", referer);
                        view.loadUrl(url, extraHeaders);
                    }

                }
                return true;
            }
        });
        // Every value goes through Uri.encode, so spaces, ampersands and non-ASCII park names
        // cannot split the query. The phone parameter carries whatever getToken returns.
        String urlP = "?phone=" + Uri.encode(getToken()) + "&month=" + Uri.encode(month) + "&parkName=" + Uri.encode(parkName) + "&pay_type=" + Uri.encode(payType) +

                "&system_type=android";
        String url = ServerUrls.yuanquBaseUrl + "appApi/monthlyCardRenewalFeeInit" + urlP;
        // qTime is fourteen digits, from year down to second, in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String qTime = simpleDateFormat.format(System.currentTimeMillis());
        // The map holds the query values plus deviceId, qTime and appkey, and it is exactly what
        // ParamSigner signs. Any parameter added to or changed in the URL needs the same change
        // here.
        Map<String, String> paramsS = new HashMap<>();
        paramsS.put("deviceId", ScreenUtil.getDeviceId(MyApplication.appContext));
        paramsS.put("qTime", qTime);
        paramsS.put("appkey", "APP_KEY");
        paramsS.put("phone", getToken());
        paramsS.put("month", month);
        paramsS.put("parkName", parkName);
        paramsS.put("pay_type", payType);
        paramsS.put("system_type", "android");
        String signa = ParamSigner.signParams(paramsS);//签名
        // the server checks the sign over the same values: deviceId and qTime go along (the app key it holds itself)
        url += "&deviceId=" + Uri.encode(paramsS.get("deviceId")) + "&qTime=" + qTime + "&sign=" + signa;
        webview.loadUrl(url);
    }

    /**
     * 跳转入口
     */
    public static void start(Context context, String month, String parkNo, String payType) {
        // The parkNo argument is stored under the parkName extra, the key that loadPayPage reads.
        Intent intent = new Intent(context, RenewPayActivity.class);
        intent.putExtra("month", month);
        intent.putExtra("parkName", parkNo);
        intent.putExtra("payType", payType);
        context.startActivity(intent);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    /**
     * 供js调用的接口
     */
    public class PayJsBridge {
        @JavascriptInterface
        public void onFinish() {
            finish();
        }

        @JavascriptInterface
        public void onRetry() {
            // Sends the same renewal-finish broadcast as a type "1" callback, then closes.
            context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_RENEW_FINISH"));
            finish();
        }

        @JavascriptInterface
        public void onCallback(final String result) {
            Gson gson = new Gson();
            // result should be a JSON object matching PayResult. A null parse result shows a
            // generic error toast and closes the page.
            final PayResult payResult = gson.fromJson(result, PayResult.class);
            if (payResult == null) {
                showToast("系统异常");
                finish();
                return;
            }
            // Type "0" opens the failure page with the server's msg. Type "1" broadcasts
            // renewal-finish. Every type, including unknown ones, ends in finish.
            if ("0".equals(payResult.type)) {
                PayFaildActivity.start(context, payResult.msg, 1);
            } else if ("1".equals(payResult.type)) {
                context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_RENEW_FINISH"));
            }
            finish();

        }
    }

}
