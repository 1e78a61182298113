/*
 * Looks up resources through the application context from MyApplicationLike, so callers need no
 * Context of their own. The string lookups turn any error into "". The color and drawable lookups
 * let errors pass through. getDeviceId returns ANDROID_ID on Android Q and later. On older
 * versions it returns the IMEI or telephony device id when READ_PHONE_STATE is granted.
 */
package com.calbevik.driver.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.hfdlib.CommonUtils2;

public class ResourcesUtil {


    public static String getString(int id) {
        try {
            return MyApplicationLike.getContext().getResources().getString(id);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getString(int id, Object... formatArgs) {
        try {
            // String.format uses the default locale. A format mismatch with formatArgs throws and
            // is turned into "".
            return String.format(MyApplicationLike.getContext().getResources().getString(id), formatArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(MyApplicationLike.getContext(), id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(MyApplicationLike.getContext(), id);
    }

    public static Drawable getCompoundDrawable(int id) {
        Drawable drawable = getDrawable(id);
        // The bounds are set to the drawable's minimum size because TextView.setCompoundDrawables
        // draws only drawables whose bounds are already set.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceId() {
        return getIMEIDeviceId(MyApplicationLike.getContext());
    }

    public static String getIMEIDeviceId(Context context) {
        String deviceId = "";

        // 适配ANDROID Q deviceid获取不了问题
        try {
            // From Android Q, ANDROID_ID is read instead of the telephony identifiers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Returns "" early when the permission is missing, so this path skips the log
                    // call below.
                    if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return "";
                    }
                }
                // When a device id exists, Android O and later read it through getImei. When
                // getDeviceId returns null, ANDROID_ID is used instead.
                if (tm.getDeviceId() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        deviceId = tm.getImei();
                    } else {
                        deviceId = tm.getDeviceId();
                    }
                } else {
                    deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        } catch (Exception e) {
        }

        // This line is reached with "" if a step above threw before any assignment. The catch
        // block discards the exception.
        CommonUtils2.log("deviceId", deviceId);
        return deviceId;
    }

}
