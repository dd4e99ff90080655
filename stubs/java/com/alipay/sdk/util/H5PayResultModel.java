// Stand-in for the Alipay SDK (com.alipay.sdk, not served): nothing is ever paid through it; pay result.
package com.alipay.sdk.util;

public class H5PayResultModel {

    private String returnUrl;

    public String getReturnUrl() {
        // Always null, as nothing sets the field; the SDK's model carries the URL to load after
        // paying.
        return returnUrl;
    }
}
