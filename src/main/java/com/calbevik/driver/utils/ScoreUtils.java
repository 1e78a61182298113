package com.calbevik.driver.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreUtils {

    public static ArrayList<String> InstalledAPPs(Context context) {
        ArrayList<String> installPackageName = new ArrayList<>();
        if (context == null) {
            return installPackageName;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);//系统常量， 表示跳转到一个应用市场
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The id is left empty because this URI only serves to match handler activities. Nothing
        // is opened here.
        Uri uri = Uri.parse("market://details?id=");
        intent.setData(uri);
        // On Android 11 and later, the results include only packages visible to this app.
        List<ResolveInfo> packages = context.getPackageManager().queryIntentActivities(intent,
                0);
        if (packages != null && packages.size() != 0) {
            String packageName;
            int resolveInfoSize = packages.size();
            for (int i = 0; i < resolveInfoSize; i++) {
                try {
                    packageName = packages.get(i).activityInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                    packageName = "";
                }
                if (!TextUtils.isEmpty(packageName)) {
                    // A package is added once for each matching activity, so a store with two
                    // handlers appears twice.
                    installPackageName.add(packageName);
                }
            }
        }
        return installPackageName;
    }

    /**
     * 从给定的包名中筛选出已安装的app
     */
    public static ArrayList<String> SelectedInstalledAPPs(Context context, ArrayList<String> installMarkets) {
        ArrayList<String> packageNames = new ArrayList<>();
        if (context == null || installMarkets == null || installMarkets.size() == 0) {
            return packageNames;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        int packageSize = packages.size();
        int marketsSize = installMarkets.size();
        // Results follow the order of installMarkets. The break after a match lets each input
        // entry add at most once, so duplicates come only from duplicate input names. The cost is
        // markets × installed packages.
        for (int i = 0; i < marketsSize; i++) {
            for (int j = 0; j < packageSize; j++) {
                String marketPackage = installMarkets.get(i);
                String packageName = "";
                try {
                    packageName = packages.get(j).applicationInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(packageName)) {
                    continue;
                }
                if (packageName.equals(marketPackage)) {
                    packageNames.add(packageName);
                    break;
                }
            }
        }
        return packageNames;
    }

    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no marketPkg, the system picks a handler or shows a chooser.
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // NEW_TASK allows starting from a non-Activity context. Errors such as having no
            // matching store are caught and only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
