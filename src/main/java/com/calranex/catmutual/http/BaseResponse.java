/*
 * T is the payload type each endpoint declares, so one class wraps every reply; its fields are
 * read-only through getters.
 */
package com.calranex.catmutual.http;

/**
 * 接口统一返回格式 {code, message, data}
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
