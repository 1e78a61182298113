/*
 * Draws a truck route on an AMap map from a TruckPath. addToMap flattens every step's polyline
 * into map coordinates and collects the steps' traffic (TMC) sections. It then replaces the start,
 * end and through-point markers and draws either one plain line or a run of traffic-colored
 * segments. The colored path comes from colorWayUpdate, which walks the flattened points, measures
 * with calculateDistance and uses getPointForDis to split a hop where a traffic section ends.
 * Width and color-mode setters take effect on the next addToMap, while marker visibility also
 * updates markers already shown.
 */
package com.calbevik.driver.utils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckStep;
import com.calbevik.driver.R;

import java.util.ArrayList;
import java.util.List;

public class TruckMyRouteColorfulOverLay extends MyRouteOverlay {

    //路线参数
    private PolylineOptions mPolylineOptions;
    private TruckPath truckPath;
    /**
     * Flattened points of all steps in path order; filled by addToMap and read by colorWayUpdate,
     * which draws nothing when this is empty.
     */
    private List<LatLng> mLatLngsOfPath;
    /**
     * Traffic sections of all steps joined in step order; their distances are used one after
     * another along mLatLngsOfPath.
     */
    private List<TMC> tmcs;

    //途经点参数
    private List<LatLonPoint> throughPointList;
    private List<Marker> throughPointMarkerList = new ArrayList<>();
    /**
     * Read when markers are created, so a value set before addToMap applies to the new markers.
     */
    private boolean throughPointMarkerVisible = true;

    private boolean isColorfulline = true;
    /**
     * Default line width; a width of 0 makes addToMap return before drawing anything.
     */
    private float mWidth = 17;

    private Context mContext;

    public TruckMyRouteColorfulOverLay(Context context, AMap amap,
                                       TruckPath truckPath, LatLonPoint start,
                                       LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context);
        this.mContext = context;
        this.mAMap = amap;
        this.truckPath = truckPath;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    public void setIsColorfulline(boolean iscolorfulline) {
        this.isColorfulline = iscolorfulline;
    }

    @Override
    public float getRouteWidth() {
        return mWidth;
    }

    public void setRouteWidth(float width) {
        mWidth = width;
    }

    /**
     * Old start, end and through-point markers are removed before new ones are added, so calling
     * this again does not duplicate them. Any exception is caught and printed, leaving whatever
     * was drawn up to that point.
     */
    public void addToMap() {
        // Rebuilt before the early returns so each call starts from an empty point list instead of
        // appending to the previous route.
        initPolylineOptions();

        try {
            if (mAMap == null) {
                return;
            }
            if (mWidth == 0 || truckPath == null) {
                return;
            }
            mLatLngsOfPath = new ArrayList<>();
            tmcs = new ArrayList<>();
            for (TruckStep truckStep : truckPath.getSteps()) {
                List<LatLonPoint> points = truckStep.getPolyline();

                List<TMC> tmcsperstep = truckStep.getTMCs();
                tmcs.addAll(tmcsperstep);

                for (LatLonPoint point : points) {
                    // Each point goes both into the single-color options and into the list used
                    // for traffic coloring.
                    mPolylineOptions.add(convertToLatLng(point));
                    mLatLngsOfPath.add(convertToLatLng(point));

                }
            }
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }

            addStartAndEndMarker();

            for (Marker marker : throughPointMarkerList) {
                marker.remove();
            }
            throughPointMarkerList.clear();
            addThroughPointMarker();

            // Traffic coloring needs at least one section; with none, or when coloring is turned
            // off, the whole path is one line in the drive color.
            if (isColorfulline && tmcs.size() > 0) {
                colorWayUpdate(tmcs);
            } else {
                showPolyline();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void initPolylineOptions() {
        mPolylineOptions = null;
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.color(getDriveColor()).width(getRouteWidth());
    }

    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }

    /**
     * Walks the path points, adding up distance from the current segment start; once the total
     * reaches the current section's distance, the collected points are drawn in that section's
     * color and a new segment begins. Example: section distance 100, 80 m already summed, next hop
     * 50 m gives 130 > 101, so the cut point lies 50 - (130 - 100) = 20 m into the hop.
     */
    private void colorWayUpdate(List<TMC> tmcSection) {

        if (mAMap == null) {
            return;
        }
        if (mLatLngsOfPath != null && mLatLngsOfPath.size() > 0 && tmcSection != null && tmcSection.size() > 0) {

            // One meter of slack: a hop is only cut when the total overshoots the section by more
            // than this, otherwise the whole point is kept.
            double tempDistance = 1;
            LatLng tempStartPoint2 = mLatLngsOfPath.get(0);
            List<LatLng> subTMC = new ArrayList<LatLng>();
            // Dotted connectors join the requested start and end to the first and last route
            // points, which need not be the same places.
            addPolyLine(new PolylineOptions().add(startPoint, tempStartPoint2).setDottedLine(true));

            addPolyLine(new PolylineOptions().add(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1), endPoint).setDottedLine(true));

            double allLenght = 0;
            int i = 0;
            for (int iter = 0; iter < mLatLngsOfPath.size(); iter++) {
                if (i >= tmcSection.size()) {
                    break;
                }
                TMC tmc = tmcSection.get(i);

                LatLng devP = mLatLngsOfPath.get(iter);
                // Whole meters, since calculateDistance truncates to int.
                double lenght = calculateDistance(tempStartPoint2, devP);
                allLenght = allLenght + lenght;

                if (allLenght > (tmc.getDistance() + tempDistance)) {

                    LatLng tempEndPoint = getPointForDis(tempStartPoint2, devP, lenght - (allLenght - tmc.getDistance()));
                    tempStartPoint2 = tempEndPoint;
                    subTMC.add(tempEndPoint);
                    // Visits the same point again so the rest of the hop, measured from the cut
                    // point, counts toward the next section.
                    iter--;

                } else {

                    subTMC.add(devP);
                    tempStartPoint2 = devP;
                }
                // Reaching the last path point also flushes the collected points even if the
                // section's distance was not reached.
                if (allLenght >= tmc.getDistance() || iter == mLatLngsOfPath.size() - 1) {

                    // For the last section all remaining points are appended, so the colored line
                    // runs to the end of the path.
                    if (i == tmcSection.size() - 1 && iter < mLatLngsOfPath.size() - 1) {
                        for (int j = iter + 1; j < mLatLngsOfPath.size(); j++) {
                            subTMC.add(mLatLngsOfPath.get(j));

                        }
                    }
                    i++;
                    // Each known status text picks a fixed color; any other status falls to the
                    // last branch.
                    if (tmc.getStatus().equals("畅通")) {
                        PolylineOptions p = new PolylineOptions().addAll(subTMC).width(mWidth).color(Color.parseColor("#00B37A"));
                        addPolyLine(p);

                    } else if (tmc.getStatus().equals("缓行")) {
                        PolylineOptions p = new PolylineOptions().addAll(subTMC).width(mWidth).color(Color.YELLOW);
                        addPolyLine(p);

                    } else if (tmc.getStatus().equals("拥堵")) {
                        PolylineOptions p = new PolylineOptions().addAll(subTMC).width(mWidth).color(Color.RED);
                        addPolyLine(p);

                    } else if (tmc.getStatus().equals("严重拥堵")) {
                        PolylineOptions p = new PolylineOptions().addAll(subTMC).width(mWidth).color(Color.parseColor("#990033"));
                        addPolyLine(p);

                    } else {
                        PolylineOptions p = new PolylineOptions().addAll(subTMC).width(mWidth).color(Color.parseColor("#537edc"));
                        addPolyLine(p);

                    }
                    subTMC.clear();
                    // The new segment starts at the last point drawn, so consecutive colored lines
                    // share an endpoint and leave no gap.
                    subTMC.add(tempStartPoint2);
                    allLenght = 0;
                }
                if (iter == mLatLngsOfPath.size() - 1) {
                    addPolyLine(new PolylineOptions().add(devP, endPoint).setDottedLine(true));
                }
            }
        }
    }


    public LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Covers only the start, end and through points, not the path points between them.
     */
    @Override
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        //起点、终点以及途经点
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));

        if (throughPointList != null && throughPointList.size() > 0) {
            for (int i = 0; i < throughPointList.size(); i++) {
                b.include(new LatLng(throughPointList.get(i).getLatitude(),
                        throughPointList.get(i).getLongitude()));
            }
        }
        return b.build();
    }

    /*
     * 设置途经点标志是否显示
     */
    public void setThroughPointIconVisibility(boolean visible) {
        try {
            throughPointMarkerVisible = visible;
            if (throughPointMarkerList == null || throughPointMarkerList.size() <= 0) {
                return;
            }
            for (int i = 0; i < throughPointMarkerList.size(); i++) {
                Marker throughPointMarker = throughPointMarkerList.get(i);
                throughPointMarker.setVisible(visible);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /*
     * 添加途经点标志
     */
    private void addThroughPointMarker() {
        if (throughPointList == null || throughPointList.size() <= 0) {
            return;
        }
        for (int i = 0; i < throughPointList.size(); i++) {
            LatLonPoint latLonPoint = throughPointList.get(i);
            // Null entries are skipped and get no marker.
            if (latLonPoint != null) {
                Marker throughPointMarker = mAMap.addMarker((new MarkerOptions())
                        .position(new LatLng(latLonPoint.getLatitude(),
                                latLonPoint.getLongitude()))
                        .visible(throughPointMarkerVisible)
                        .icon(getThroughPointBitDes())
                        .title("途经点"));
                throughPointMarkerList.add(throughPointMarker);
            }
        }
    }

    private BitmapDescriptor getThroughPointBitDes() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.ic_amap_through);
    }


    private void addLimitMarker(TruckStep step, LatLng latLonPoint) {
    }


    /**
     * 两点间的球面距离（米）：由单位球上的弦长换算成大圆弧长
     */
    public static int calculateDistance(double lon1, double lat1, double lon2, double lat2) {
        // Degrees become radians (multiplied by π/180), and each point becomes a unit vector.
        double radLon1 = lon1 * 0.01745329251994329;
        double radLat1 = lat1 * 0.01745329251994329;
        double radLon2 = lon2 * 0.01745329251994329;
        double radLat2 = lat2 * 0.01745329251994329;
        double earthDiameter = 1.27420015798544E07;
        double x1 = Math.cos(radLon1) * Math.cos(radLat1);
        double y1 = Math.cos(radLat1) * Math.sin(radLon1);
        double z1 = Math.sin(radLat1);
        double x2 = Math.cos(radLon2) * Math.cos(radLat2);
        double y2 = Math.cos(radLat2) * Math.sin(radLon2);
        double z2 = Math.sin(radLat2);
        double[] diff = {x1 - x2, y1 - y2, z1 - z2};
        double chord = Math.sqrt(diff[0] * diff[0] + diff[1] * diff[1] + diff[2] * diff[2]);
        // Example: two equator points one degree of longitude apart give a chord of about
        // 0.017453, and asin(0.0087265) × 12742001.6 ≈ 111195 m; the fraction is dropped by the
        // int cast.
        double dist = Math.asin(chord / 2.0) * earthDiameter;
        return (int) dist;
    }

    public static int calculateDistance(LatLng l1, LatLng l2) {
        return calculateDistance(l1.longitude, l1.latitude, l2.longitude, l2.latitude);
    }

    /**
     * Interpolates latitude and longitude linearly at the fraction dis over the spherical length;
     * for a length of 100 and dis of 20 the result lies 20% of the way from beginPoint to
     * endPoint.
     */
    public static LatLng getPointForDis(LatLng beginPoint, LatLng endPoint, double dis) {
        double lenght = calculateDistance(beginPoint, endPoint);
        double ratio = dis / lenght;
        return new LatLng(beginPoint.latitude + (endPoint.latitude - beginPoint.latitude) * ratio,
                beginPoint.longitude + (endPoint.longitude - beginPoint.longitude) * ratio);
    }

    /**
     * 从地图上删除货车路线图层
     */
    @Override
    public void removeFromMap() {
        try {
            // This class holds the through-point markers itself, so it removes them here after the
            // inherited cleanup and empties the list for reuse.
            super.removeFromMap();
            if (throughPointMarkerList != null
                    && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    Marker marker = throughPointMarkerList.get(i);
                    marker.remove();
                }
                throughPointMarkerList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
