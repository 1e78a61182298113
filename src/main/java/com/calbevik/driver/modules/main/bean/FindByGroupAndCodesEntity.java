/*
 * A single configuration entry, a code and its value, exposed through getters only.
 */
package com.calbevik.driver.modules.main.bean;

/**
 * 系统配置项
 */
public class FindByGroupAndCodesEntity {

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
