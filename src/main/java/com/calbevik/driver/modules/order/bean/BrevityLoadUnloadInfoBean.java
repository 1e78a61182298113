/*
 * Carries an id, a version number, original and current tonnage, and one image string for each
 * tonnage, all as plain fields with accessors. Tonnage is kept as String here, unlike the double
 * fields in BrevityListBean and LoadingInfo, so moving values between them needs parsing or
 * formatting.
 */
package com.calbevik.driver.modules.order.bean;

public class BrevityLoadUnloadInfoBean {
    private String currentTon;
    private long id;
    private String image;
    private String originalTon;
    private String originalTonImageUrl;
    /**
     * Defaults to 0 when never set; the bean only stores it and never compares or increments it.
     */
    private int version;

    public String getCurrentTon() {
        return currentTon;
    }

    public void setCurrentTon(String currentTon) {
        this.currentTon = currentTon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOriginalTon() {
        return originalTon;
    }

    public void setOriginalTon(String originalTon) {
        this.originalTon = originalTon;
    }

    public String getOriginalTonImageUrl() {
        return originalTonImageUrl;
    }

    public void setOriginalTonImageUrl(String originalTonImageUrl) {
        this.originalTonImageUrl = originalTonImageUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
