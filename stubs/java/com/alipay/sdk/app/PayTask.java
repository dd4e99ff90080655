// Stand-in for the Alipay SDK (com.alipay.sdk, not served): nothing is ever paid through it; it takes no pay URL over, so the page loads in the app's own WebView.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Returns false: the URL is not intercepted and the callback never fires. */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        // The Alipay SDK returns true when it takes a pay URL over and then reports through the
        // callback.
        return false;
    }
}
