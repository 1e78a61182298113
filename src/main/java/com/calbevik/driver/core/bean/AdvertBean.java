/*
 * Holds one path string; being Serializable, it can be put into Intent extras or a Bundle.
 */
package com.calbevik.driver.core.bean;

import java.io.Serializable;

/**
 * 启动页广告
 */
public class AdvertBean implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
