/*
 * Cookie jars for OkHttp that keep cookies in one static in-memory map keyed by host. Every jar
 * created shares the map, so cookies last across client rebuilds within a process but not across
 * restarts.
 */
package com.ralmetia.card.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Every jar shares one in-memory store, so cookies outlive client rebuilds.
 */
public class CookieJarFactory {
    private static final Map<String, List<Cookie>> store = new HashMap<>();

    public static CookieJar create(Context context) {
        return new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Locking the shared map makes each save atomic across threads. The nested
                // loadForRequest takes the same lock again, which Java monitors allow on one
                // thread.
                synchronized (store) {
                    // Starts from a copy of the host's cookies. Each incoming cookie first removes
                    // stored cookies of the same name, then is appended. For example, stored [a=1,
                    // b=2] plus a response [a=3] becomes [b=2, a=3]. Matching is by name alone.
                    List<Cookie> kept = loadForRequest(url);
                    for (Cookie cookie : cookies) {
                        for (int i = kept.size() - 1; i >= 0; i--) {
                            if (kept.get(i).name().equals(cookie.name())) kept.remove(i);
                        }
                        kept.add(cookie);
                    }
                    store.put(url.host(), kept);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                synchronized (store) {
                    List<Cookie> cookies = store.get(url.host());
                    // Returns a copy, so changes a caller makes never reach the store. Hosts must
                    // match exactly, so a subdomain has its own list.
                    return cookies != null ? new ArrayList<>(cookies) : new ArrayList<Cookie>();
                }
            }
        };
    }
}
