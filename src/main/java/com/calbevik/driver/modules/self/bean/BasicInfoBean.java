/*
 * Read-only profile basics: an avatar string plus gender and age as raw ints, which default to 0
 * when unset.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 个人基本信息
 */
public class BasicInfoBean {

    private String avatar;
    private int gender;
    private int age;

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }
}
