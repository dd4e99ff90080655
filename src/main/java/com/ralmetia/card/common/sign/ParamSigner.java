/*
 * Builds a request signature: the MD5 of the parameters ordered by key and joined as key=value
 * pairs with '&'.
 */
package com.ralmetia.card.common.sign;

import com.ralmetia.card.common.util.Md5Util;

import java.util.Map;
import java.util.TreeMap;

public class ParamSigner {
    /** MD5 of the key=value pairs sorted by key and joined with '&'. */
    public static String signParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders the keys by natural string order, so the caller's map order does not
        // matter; for example, {b=2, a=1} is signed as "a=1&b=2". Values are not escaped, and
        // TreeMap rejects a null key.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return Md5Util.md5(sb.toString());
    }
}
