/*
 * Base for route overlays on an AMap map: it places start and end markers, keeps each polyline it
 * adds so they can be removed together, and moves the camera to fit the start and end points.
 * mAMap, startPoint and endPoint must be set before addStartAndEndMarker or addPolyLine is called,
 * because those methods use them without null checks. zoomToSpan checks them and does nothing
 * while any of them is null. removeFromMap undoes both kinds of addition and can be called
 * repeatedly.
 */
package com.calbevik.driver.utils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.calbevik.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层基类：起终点标记、路线折线，以及缩放到整条路线
 */
public class MyRouteOverlay {
    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    private final Context context;
    /**
     * Holds only the polylines the map actually returned, so removeFromMap removes exactly those.
     */
    private final List<Polyline> polylines = new ArrayList<>();

    public MyRouteOverlay(Context context) {
        this.context = context;
    }

    /**
     * 从地图上删除起终点标记和所有路线
     */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            // Nulling the field after removal makes a second removeFromMap call skip the markers.
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Cleared after removal so the list never holds polylines that are no longer on the map.
        polylines.clear();
    }

    protected void addStartAndEndMarker() {
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_start)));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_nav)));
    }

    protected void addPolyLine(PolylineOptions options) {
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * 移动镜头到整条路线
     */
    public void zoomToSpan() {
        if (mAMap != null && startPoint != null && endPoint != null) {
            // The 50 is padding in pixels around the bounds.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 50));
        }
    }

    protected LatLngBounds getLatLngBounds() {
        // The bounds span just the start and end points.
        return LatLngBounds.builder().include(startPoint).include(endPoint).build();
    }

    public float getRouteWidth() {
        // The default line width and drive color; subclasses can override both.
        return 18f;
    }

    protected int getDriveColor() {
        return Color.parseColor("#537edc");
    }
}
