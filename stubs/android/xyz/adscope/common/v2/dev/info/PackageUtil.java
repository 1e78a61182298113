// Stand-in for the adscope common library's package info helper.
package xyz.adscope.common.v2.dev.info;

import android.content.Context;

public class PackageUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getPackageVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
