/*
 * Reads the build channel name from the application's manifest meta-data under the key CHANNEL. It
 * returns an empty string when the package lookup fails or when the meta-data or the key is
 * missing.
 */
package com.calbevik.hfdlib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 多渠道打包：渠道名写在清单的 meta-data "CHANNEL" 里
 */
public class ChannelUtils {

    private static final String CHANNEL_KEY = "CHANNEL";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_KEY);
                if (channel != null) {
                    // toString also covers meta-data values that the manifest parses as numbers
                    // rather than strings.
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
