/*
 * Rx map step that unwraps an HttpResult: a type of "1" yields returnMap, and any other type,
 * including null, throws a ServerException carrying type and msg.
 */
package com.ralmetia.card.common.api;

import rx.functions.Func1;

/**
 * Description:服务器错误判断
 */
public class ResultFunc<T> implements Func1 {
    @Override
    public Object call(Object response) {
        return extractResult((HttpResult) response);
    }

    public T extractResult(HttpResult<T> response) {
        if (!"1".equals(response.type)) {
            throw new ServerException(response.type, response.msg);
        }
        return response.returnMap;
    }
}
