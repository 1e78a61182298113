/*
 * Computes the MD5 of the first signing certificate of this app's package as lowercase hex. It
 * logs the value, and returns an empty string when there are no signatures or the lookup throws.
 */
package com.calbevik.driver.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import android.util.Log;

import java.security.MessageDigest;

/**
 * 应用签名的MD5
 */
public class MD5Utils {

    public static String getMD5(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return "";
            String md5 = MD5.toHex(MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray()));
            Log.d("MD5Utils", "签名MD5 " + md5);
            return md5;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
