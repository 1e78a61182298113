/*
 * Records an id with an original tonnage as a double and an image URL string, through plain
 * getters and setters.
 */
package com.calbevik.driver.modules.order.bean;

public class LoadingInfo {
    private long id;
    /**
     * Held as a double, unlike the String originalTon in BrevityLoadUnloadInfoBean, so converting
     * between the two needs parsing and formatting.
     */
    private double originalTon;
    private String originalTonImageUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getOriginalTon() {
        return originalTon;
    }

    public void setOriginalTon(double originalTon) {
        this.originalTon = originalTon;
    }

    public String getOriginalTonImageUrl() {
        return originalTonImageUrl;
    }

    public void setOriginalTonImageUrl(String originalTonImageUrl) {
        this.originalTonImageUrl = originalTonImageUrl;
    }
}
