/*
 * Mutable location record built field by field through setters: shipping note number, serial
 * number, timestamp and a combined coordinate string.
 */
package com.calbevik.driver.modules.order.bean;

import java.util.Date;

/**
 * 上报监管平台的实时位置记录（fastjson 按 getter 序列化）
 */
public class RealSuperviseVO {

    private String shippingNoteNumber;
    private String serialNumber;
    /**
     * java.util.Date is mutable, and setNow stores the reference it is given, so later changes to
     * that Date object show up here.
     */
    private Date now;
    /**
     * Holds both coordinates in one string; this class does not define or check its format.
     */
    private String lonlat;

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Date getNow() {
        return now;
    }

    public void setNow(Date now) {
        this.now = now;
    }

    public String getLonlat() {
        return lonlat;
    }

    public void setLonlat(String lonlat) {
        this.lonlat = lonlat;
    }
}
