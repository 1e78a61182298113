/*
 * Checked exception that carries an integer code along with its message; getCode returns the code.
 */
package com.calbevik.driver.core.http.exception;

/**
 * 带错误码的异常
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
