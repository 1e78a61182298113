/*
 * Adds a connectivity check to M's helpers. It returns true only when an active network exists and
 * reports connected, and a missing ConnectivityManager counts as offline.
 */
package com.calbevik.hfdlib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * M 的工具方法，另加网络判断
 */
public class CommonUtils2 extends M {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
