/*
 * Appends an "Accept: application/json" header to every request, then passes the request down the
 * chain. addHeader adds to any existing Accept value rather than replacing it.
 */
package com.ralmetia.card.common.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().addHeader("Accept", "application/json").build());
    }
}
