/*
 * Converts a search-API coordinate into a map coordinate by copying its latitude and longitude,
 * and maps a null point to null.
 */
package com.calbevik.driver.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图坐标转换
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
