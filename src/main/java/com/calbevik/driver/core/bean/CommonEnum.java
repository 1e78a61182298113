/*
 * Serializable pair of a string code and its display message, with plain getters and setters;
 * neither field is checked or validated.
 */
package com.calbevik.driver.core.bean;

import java.io.Serializable;

/**
 * 后台返回的枚举 {value, message}
 */
public class CommonEnum implements Serializable {

    private String value;
    private String message;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
