package com.ralmetia.card.common.api;

import com.ralmetia.card.common.util.Logger;

import java.io.IOException;
import java.util.List;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.ae;
import okhttp3.v;

/**
 * Description:自定义拦截器，以打印返回的信息
 */
public class LoggingInterceptor implements v {
    @Override
    public ad a(v.a_2 chain) throws IOException {
        ab request = chain.request();

        // The response is returned as received; the logged text is read from responseBody, which
        // is requested with a 1048576-byte limit.
        ad response = chain.proceed(request);

        ae responseBody = response.a(1048576L);

        List<String> paths = request.a().n();

        // Logs only the last path segment. A missing or empty path list leaves it blank.
        String requestPath = "";
        if (paths != null && paths.size() > 0) {
            requestPath = paths.get(paths.size() - 1);
        }

        Logger.verbose("RequestClient", String.format("%s: %s", requestPath, responseBody.string()));

        return response;
    }
}
