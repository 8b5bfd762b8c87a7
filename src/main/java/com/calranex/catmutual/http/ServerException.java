/*
 * Unchecked, so it needs no throws clause. getCode returns the server's code, while getMessage
 * returns its text.
 */
package com.calranex.catmutual.http;

/**
 * 服务端返回非 0 code 时的异常
 */
public class ServerException extends RuntimeException {
    private int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
