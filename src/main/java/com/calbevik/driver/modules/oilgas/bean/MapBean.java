/*
 * Holds one planned route as a fixed pair of start and end points, each kept both as a LatLonPoint
 * coordinate and as a display address string.
 */
package com.calbevik.driver.modules.oilgas.bean;

import com.amap.api.services.core.LatLonPoint;

/**
 * 路线规划的搜索历史：起点、终点
 */
public class MapBean {

    private LatLonPoint startLatLonPoint;
    private LatLonPoint endLatLonPoint;
    private String startAddress;
    private String endAddress;

    /**
     * Sets all four fields once and the class has no setters, so a changed route needs a new
     * instance; null arguments are stored as given.
     */
    public MapBean(LatLonPoint startLatLonPoint, LatLonPoint endLatLonPoint, String startAddress, String endAddress) {
        this.startLatLonPoint = startLatLonPoint;
        this.endLatLonPoint = endLatLonPoint;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
    }

    public LatLonPoint getStartLatLonPoint() {
        return startLatLonPoint;
    }

    public LatLonPoint getEndLatLonPoint() {
        return endLatLonPoint;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }
}
