/*
 * Response envelope: type carries the status, where "1" means success to ResultFunc, msg holds the
 * server text and returnMap the payload.
 */
package com.ralmetia.card.common.api;

public class HttpResult<T> {

    public String type;
    public String msg;
    public T returnMap;

    @Override
    public String toString() {
        return "HttpResult{" +
                "type='" + type + '\'' +
                ", msg='" + msg + '\'' +
                ", returnMap=" + returnMap +
                '}';
    }
}
