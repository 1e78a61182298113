/*
 * Generic wrapper for an API reply: an integer status code, a message and a data payload whose
 * type the caller chooses.
 */
package com.calbevik.driver.core.http;

/**
 * 接口统一返回格式 {code, message, data}
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    /**
     * Nothing in this class checks the code or guarantees that data is present.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
