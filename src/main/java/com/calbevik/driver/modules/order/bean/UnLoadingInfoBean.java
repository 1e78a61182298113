/*
 * Read-only loading record that pairs an original tonnage with its image URL and a current tonnage
 * with its image. Tonnages are doubles and images are strings.
 */
package com.calbevik.driver.modules.order.bean;

/**
 * 装卸货信息
 */
public class UnLoadingInfoBean {

    private double originalTon;
    private String originalTonImageUrl;
    private double currentTon;
    private String image;

    public double getOriginalTon() {
        return originalTon;
    }

    public String getOriginalTonImageUrl() {
        return originalTonImageUrl;
    }

    public double getCurrentTon() {
        return currentTon;
    }

    public String getImage() {
        return image;
    }
}
