// Stand-in for the freight-platform location SDK (regulator waybill tracks): there is no platform here; it accepts every call, keeps what it was given and answers success with the given waybills.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationOpenApi {
    private static Application application;
    private static String appId, appSecurity, environment;
    /** Waybills whose track is being reported, by waybill number, and whether reporting is paused. */
    private static final Map<String, ShippingNoteInfo> tracked = new LinkedHashMap<>();
    private static boolean paused;

    public static void init(Application app) {
        application = app;
    }

    public static void auth(Context context, String packageName, String companyAppSecurity, String companyAppId,
                            String env, OnResultListener listener) {
        appSecurity = companyAppSecurity;
        appId = companyAppId;
        environment = env;
        listener.onSuccess(new ArrayList<>());
    }

    private static List<ShippingNoteInfo> list(ShippingNoteInfo[] infos) {
        return infos == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(infos));
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnResultListener listener) {
        for (ShippingNoteInfo info : list(infos)) {
            tracked.put(info.getShippingNoteNumber(), info);
        }
        paused = false;
        // The waybills come back exactly as given, so no reporting interval is filled in and
        // getInterval on them gives 0.
        listener.onSuccess(list(infos));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnSendResultListener listener) {
        listener.onSuccess(list(infos));
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnResultListener listener) {
        paused = true;
        listener.onSuccess(list(infos));
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] infos, OnResultListener listener) {
        paused = false;
        listener.onSuccess(list(infos));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnResultListener listener) {
        for (ShippingNoteInfo info : list(infos)) {
            tracked.remove(info.getShippingNoteNumber());
        }
        listener.onSuccess(list(infos));
    }
}
