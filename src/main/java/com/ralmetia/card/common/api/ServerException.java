/*
 * Error for a rejected server reply; code holds HttpResult.type, which HttpSubscriber checks for
 * "-100".
 */
package com.ralmetia.card.common.api;

/**
 * Description:服务器异常
 */
public class ServerException extends RuntimeException {
    public String code;

    public ServerException(String code, String message) {
        super(message);
        this.code = code;
    }
}
