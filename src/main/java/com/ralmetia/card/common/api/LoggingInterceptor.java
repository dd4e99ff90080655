/*
 * OkHttp interceptor that logs each response body verbosely, tagged with the last path segment of
 * its request, and returns the response unchanged.
 */
package com.ralmetia.card.common.api;

import com.ralmetia.card.common.util.Logger;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Description:自定义拦截器，以打印返回的信息
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        // peekBody copies up to 1048576 bytes (1 MiB) and leaves the real body unread for the
        // caller, so longer bodies are logged cut off.
        ResponseBody responseBody = response.peekBody(1048576L);

        List<String> paths = request.url().pathSegments();

        // With a URL path such as /api/user/login the tag is "login"; with no path segments it
        // stays empty.
        String requestPath = "";
        if (paths != null && paths.size() > 0) {
            requestPath = paths.get(paths.size() - 1);
        }

        Logger.verbose("RequestClient", String.format("%s: %s", requestPath, responseBody.string()));

        return response;
    }
}
