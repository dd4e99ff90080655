/*
 * Loads a signed parking-fee payment page into a WebView and passes the page's payment navigations
 * to Alipay or WeChat. loadPaymentPage checks the plate number, park name and pay type from the
 * intent and configures the WebView. It then installs a WebViewClient that routes URLs by pay
 * type, exposes PayJsBridge to the page as AppCommonJs, and loads the init URL with a timestamp
 * and sign appended. The page reports the outcome through onCallback, which opens the success or
 * failure screen and closes this one. pageUrl is shared state: the client records each page start,
 * and the bridge checks it before acting on a result.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class PayParkingFeeActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.webview)
    WebView webview;

    private String plateNo = "";
    private String parkName = "";
    private String payType = "";
    /**
     * Written on the UI thread in onPageStarted and read by the bridge, whose methods the WebView
     * calls on a background thread; volatile makes the latest write visible there.
     */
    private volatile String pageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_parking_fee);
        ButterKnife.bind(this);

        loadPaymentPage();
    }

    // 校验参数后加载带签名的收银台页面
    private void loadPaymentPage() {
        tvTitle.setText("确认支付");

        Intent intent = getIntent();
        plateNo = intent.getStringExtra("plateNo");
        parkName = intent.getStringExtra("parkName");
        payType = intent.getStringExtra("payType");

        // Each check returns before the WebView is set up, so a missing extra leaves an empty page
        // behind the toast until the user goes back.
        if (StringUtil.isEmpty(plateNo)) {
            showToast("车牌号为空");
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

        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        //适应屏幕
        settings.setLoadWithOverviewMode(true);
        //设置支持javascript脚本
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDomStorageEnabled(true);
        //不加载https页面中的http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Page JavaScript reaches PayJsBridge's annotated methods through the global name
        // AppCommonJs.
        webview.addJavascriptInterface(new PayJsBridge(), "AppCommonJs");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
                Log.d("RequestClient", "url-->" + url);

                if ("1".equals(payType)) { //支付宝支付
                    if (url.startsWith("http") || url.startsWith("https")) {
                        PayTask payTask = new PayTask(PayParkingFeeActivity.this);
                        // payInterceptorWithUrl returns whether the Alipay SDK took the URL over.
                        // If it did, onPayResult later supplies a return URL for the page, and an
                        // empty one leaves the page where it is.
                        boolean result = payTask.payInterceptorWithUrl(url, true, new H5PayCallback() {
                            @Override
                            public void onPayResult(final H5PayResultModel results) {
                                // 解析H5PayResultModel可获取支付结果
                                final String returnUrl = results.getReturnUrl();
                                if (!TextUtils.isEmpty(returnUrl)) {
                                    // 如果需要在支付宝环境下继续使用支付宝支付，注意在主线程中调用webview.loadUrl
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            webView.loadUrl(returnUrl);
                                        }
                                    });
                                }
                            }
                        });
                        if (!result) {
                            // 支付宝未拦截该url时由webview自行加载
                            webView.loadUrl(url);
                        }
                        return true;
                    } else {
                        // In the Alipay branch, a URL not starting with http is dropped without
                        // being loaded.
                        return true;
                    }
                } else { //微信支付
                    if (url.startsWith("weixin://wap/pay?")) {
                        // A WeChat pay scheme URL goes to the system as a view intent, so the app
                        // that handles that scheme opens it instead of the WebView.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        //启动微信
                        startActivity(intent);
                        return true;
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("Referer", "http://payment.example");//referer要加在这里，属性。
                        // Other URLs are loaded here rather than left to the WebView so that the
                        // extra Referer header is sent with the request.
                        webView.loadUrl(url, map);
                        return true;
                    }
                }
            }
        });

        String baseUrl = ServerUrls.yuanquBaseUrl + "appApi/vehiclePaymentInit?";
        // The token from getToken is sent as phone. The plate number and park name are URL-encoded
        // because they are free text that may hold characters not allowed in a query string.
        String queryUrl = "phone=" + getToken()
                + "&vehicle_number=" + Uri.encode(plateNo)
                + "&parkName=" + Uri.encode(parkName)
                + "&pay_type=" + payType
                + "&system_type=android";
        String url = baseUrl + queryUrl;

        Log.d("RequestClient", "url-->" + url);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        // qTime is the current local time as a 14-digit string from year down to seconds, and it
        // is both signed and appended to the URL.
        String qTime = formatter.format(System.currentTimeMillis());

        // The sign is computed only from this map. It holds the raw plate number and park name,
        // whose encoded forms are in the URL, and an appkey entry that is not appended to the URL.
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", ScreenUtil.getDeviceId(MyApplication.appContext));
        params.put("qTime", qTime);
        params.put("appkey", "APP_KEY");
        params.put("phone", getToken());
        params.put("vehicle_number", plateNo);
        params.put("parkName", parkName);
        params.put("pay_type", payType);
        params.put("system_type", "android");

        String qSign = ParamSigner.signParams(params);
        url += "&deviceId=" + Uri.encode(params.get("deviceId")) + "&qTime=" + qTime + "&sign=" + qSign;

        webview.loadUrl(url);
    }

    /**
     * Hosts are compared case-insensitively, so any path or scheme on the server's host passes. A
     * null URL, or one with no host such as about:blank, fails.
     */
    private boolean isAppServerPage(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String appHost = Uri.parse(ServerUrls.yuanquBaseUrl).getHost();
        return host != null && host.equalsIgnoreCase(appHost);
    }

    public static void start(Context context, String plateNo, String parkName, String payType) {
        Intent intent = new Intent(context, PayParkingFeeActivity.class);
        intent.putExtra("plateNo", plateNo);
        intent.putExtra("parkName", parkName);
        intent.putExtra("payType", payType);
        context.startActivity(intent);
    }

    @OnClick({R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, any Throwable from destroy is ignored, and the
        // field is cleared so this null check skips a second pass.
        if (webview != null) {
            webview.removeAllViews();
            try {
                webview.destroy();
            } catch (Throwable ex) {
            }
            webview = null;
        }
    }

    /**
     * The WebView calls these methods from page JavaScript on a background thread, not the UI
     * thread.
     */
    public class PayJsBridge {
        /**
         * onFinish and onRetry both only close this screen; the page chooses which one to call.
         */
        @JavascriptInterface
        public void onFinish() {
            finish();
        }

        @JavascriptInterface
        public void onRetry() {
            finish();
        }

        @JavascriptInterface
        public void onCallback(String jsonPayResult) {
            // A result is acted on only while the last page started is on the server's host, so a
            // page on another host cannot open the success or failure screen.
            if (!isAppServerPage(pageUrl)) {
                return;
            }
            PayResult payResult = new Gson().fromJson(jsonPayResult, PayResult.class);

            // Gson yields null when the argument holds no JSON content; that case shows a toast
            // and closes the screen.
            if (payResult == null) {
                showToast("系统异常");
                finish();
                return;
            }
            String payRequestType = payResult.type; //0=失败 1=成功

            // Type 0 opens the failure screen with purpose type 0, so its return button later
            // sends the vehicle payment action. Type 1 opens the success screen and sends that
            // action here. Any other type only closes this screen.
            if ("0".equals(payRequestType)) {
                PayFaildActivity.start(context, payResult.msg, 0);
            } else if ("1".equals(payRequestType)) {
                PaySuccessActivity.start(context, payResult);
                context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_CAR_PAYMENT_FINISH"));
            }

            finish();
        }
    }
}
