/*
 * Name, mobile and avatar of a user found by a scan, exposed through getters only.
 */
package com.calbevik.driver.modules.main.bean;

/**
 * 扫码查到的用户
 */
public class ScanBean {

    private String name;
    private String mobile;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
