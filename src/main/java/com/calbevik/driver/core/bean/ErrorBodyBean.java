/*
 * Holds an error code and a message; with no setters or constructor, only reflection can fill the
 * fields.
 */
package com.calbevik.driver.core.bean;

/**
 * HTTP错误时返回的body {code, message}
 */
public class ErrorBodyBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
