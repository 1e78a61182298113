/*
 * Driver record with id, name, mobile and avatar. id and name have setters, while mobile and
 * avatar can only be read.
 */
package com.calbevik.driver.modules.main.bean;

/**
 * 司机
 */
public class Member {

    private long id;
    private String name;
    private String mobile;
    private String avatar;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
