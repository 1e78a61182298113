// Stand-in for AMap's RouteSearch (com.amap.api:search), whose truck routes come from AMap's servers: it answers
// a truck route query from the points given, one straight leg per pair of points, distances by the haversine
// formula and a duration at an assumed 60 km/h. Only the members the app calls; the result beans are AMap's own.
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
    private static final double SPEED_METRES_PER_SECOND = 60_000 / 3600.0;
    private OnTruckRouteSearchListener truckListener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setOnTruckRouteSearchListener(OnTruckRouteSearchListener listener) {
        truckListener = listener;
    }

    public void calculateTruckRouteAsyn(TruckRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
            if (from == null || to == null) {
                truckListener.onTruckRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            List<LatLonPoint> points = new ArrayList<>();
            points.add(from);
            if (query.passedBy != null) points.addAll(query.passedBy);
            points.add(to);
            List<TruckStep> steps = new ArrayList<>();
            float distance = 0;
            for (int i = 1; i < points.size(); i++) {
                TruckStep step = new TruckStep();
                float leg = (float) haversine(points.get(i - 1), points.get(i));
                step.setPolyline(Arrays.asList(points.get(i - 1), points.get(i)));
                step.setDistance(leg);
                step.setDuration((float) (leg / SPEED_METRES_PER_SECOND));
                step.setTMCs(new ArrayList<>());
                steps.add(step);
                distance += leg;
            }
            TruckPath path = new TruckPath();
            path.setSteps(steps);
            path.setDistance(distance);
            path.setDuration((long) (distance / SPEED_METRES_PER_SECOND));
            TruckRouteRestult result = new TruckRouteRestult();
            result.setStartPos(from);
            result.setTargetPos(to);
            result.setPaths(new ArrayList<>(List.of(path)));
            truckListener.onTruckRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    /** Great-circle distance in metres. */
    static double haversine(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude()), dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    public interface OnTruckRouteSearchListener {
        void onTruckRouteSearched(TruckRouteRestult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;
        private String plateProvince, plateNumber;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public void setPlateProvince(String plateProvince) {
            this.plateProvince = plateProvince;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
    }

    public static class TruckRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedBy;
        private int mode, truckSize;
        private float truckAxis, truckHeight, truckWidth, truckLoad, truckWeight;

        public TruckRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, int truckSize) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
            this.truckSize = truckSize;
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
