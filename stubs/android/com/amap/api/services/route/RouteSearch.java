// Stand-in for AMap's RouteSearch (search SDK), truck routes only: AMap plans routes on its own servers, which
// cannot be reached here. The route answered is one straight leg from the start to the end: its length is the
// great-circle (haversine) distance and its time that length at 60 km/h. Results arrive on the main looper
// with AMap's success code 1000. Result classes (TruckRouteRestult, TruckPath, TruckStep) are AMap's.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    private static final double METRES_PER_SECOND = 60 / 3.6;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTruckRouteSearchListener truckListener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setOnTruckRouteSearchListener(OnTruckRouteSearchListener listener) {
        truckListener = listener;
    }

    public TruckRouteRestult calculateTruckRoute(TruckRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom(), to = query.getFromAndTo().getTo();
        float metres = (float) distance(from, to);
        TruckStep step = new TruckStep();
        step.setPolyline(new ArrayList<>(Arrays.asList(from, to)));
        step.setDistance(metres);
        step.setDuration((float) (metres / METRES_PER_SECOND));
        step.setTMCs(new ArrayList<>());
        step.setRouteSearchCityList(new ArrayList<>());
        TruckPath path = new TruckPath();
        path.setDistance(metres);
        path.setDuration(Math.round(metres / METRES_PER_SECOND));
        path.setSteps(new ArrayList<>(List.of(step)));
        TruckRouteRestult result = new TruckRouteRestult();
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setPaths(new ArrayList<>(List.of(path)));
        return result;
    }

    public void calculateTruckRouteAsyn(TruckRouteQuery query) {
        TruckRouteRestult result = calculateTruckRoute(query);
        handler.post(() -> {
            if (truckListener != null) truckListener.onTruckRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    /** Great-circle distance in metres. */
    static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude()), dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }

    public interface OnTruckRouteSearchListener {
        void onTruckRouteSearched(TruckRouteRestult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }

        public void setPlateProvince(String plateProvince) {
        }

        public void setPlateNumber(String plateNumber) {
        }
    }

    /** The truck's size, axles, height, width, load and weight are kept; a straight leg does not depend on them. */
    public static class TruckRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private int truckSize;
        private float truckAxis, truckHeight, truckWidth, truckLoad, truckWeight;

        public TruckRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints, int truckSize) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.truckSize = truckSize;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public void setTruckSize(int truckSize) {
            this.truckSize = truckSize;
        }

        public void setTruckAxis(float truckAxis) {
            this.truckAxis = truckAxis;
        }

        public void setTruckHeight(float truckHeight) {
            this.truckHeight = truckHeight;
        }

        public void setTruckWidth(float truckWidth) {
            this.truckWidth = truckWidth;
        }

        public void setTruckLoad(float truckLoad) {
            this.truckLoad = truckLoad;
        }

        public void setTruckWeight(float truckWeight) {
            this.truckWeight = truckWeight;
        }
    }
}
