/*
 * Plain holder for one server-sent string value, with a getter and a setter.
 */
package com.calbevik.driver.core.bean;

/**
 * 开屏广告开关配置，value为"0"时关闭
 */
public class AdSwitchConfigBean {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
