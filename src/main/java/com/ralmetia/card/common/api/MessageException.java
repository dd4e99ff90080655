/*
 * Client-side error whose message HttpSubscriber.onError shows as a toast.
 */
package com.ralmetia.card.common.api;

/**
 * Description:自定义错误
 */
public class MessageException extends RuntimeException {
    public String code;

    public MessageException(String code, String message) {
        super(message);
        this.code = code;
    }
}
