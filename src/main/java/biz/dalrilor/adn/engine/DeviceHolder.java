/*
 * One object implements both the SDK's device-info interface and the common library's
 * IDeviceInterface, so getDeviceInterface returns itself. Values are read again from Build,
 * Locale, system services and resources on each call, with nothing cached, and most are returned
 * as strings. Calls that take an allowed flag, such as getAndroidID, return empty results when it
 * is false. The install records sit in a copy-on-write list, which getAttentionList copies.
 */
package biz.dalrilor.adn.engine;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import biz.dalrilor.adn.ad.model.impl.local.AppInstallModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import xyz.adscope.common.v2.dev.IDeviceInterface;

/**
 * Reads the device's information from the system at each call, and holds the install records of
 * the apps the SDK watches.
 */
public class DeviceHolder implements DeviceInfoProvider, IDeviceInterface {

    public final Context context;
    /**
     * Copy-on-write, so the copy in getAttentionList never throws ConcurrentModificationException.
     */
    public final List<AppInstallModel> attentionList = new CopyOnWriteArrayList<>();

    public DeviceHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public IDeviceInterface getDeviceInterface() {
        return this;
    }

    /**
     * The install records are handed out only when gathering is allowed.
     */
    public List<AppInstallModel> getAttentionList(boolean allowed) {
        // A fresh ArrayList, so callers can change the result without touching the held records.
        // The empty list cannot be modified.
        return allowed ? new ArrayList<>(attentionList) : Collections.<AppInstallModel>emptyList();
    }

    @Override
    public String getUserAgent() {
        // The JVM's http.agent property, which can be null.
        return System.getProperty("http.agent");
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getAndroidRelease() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getAndroidVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public String getOMERomVersion() {
        // The ROM version is read from Build.DISPLAY.
        return Build.DISPLAY;
    }

    @Override
    public String getCarrier() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when the telephony service is absent.
        return telephony != null ? telephony.getNetworkOperatorName() : "";
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The time the system image was built.
     */
    @Override
    public String getDeviceUpdateMark() {
        // Build.TIME is in milliseconds since the epoch.
        return String.valueOf(Build.TIME);
    }

    @Override
    public String getPhysicalMemory() {
        // totalMem stays 0 when the activity service is absent, so "0" is returned then.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        return String.valueOf(memoryInfo.totalMem);
    }

    @Override
    public String getHardDisk() {
        // Total bytes of the data partition, not free space.
        return String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes());
    }

    @Override
    public String getDeviceName() {
        return Build.DEVICE;
    }

    @Override
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * The last change time of the data directory.
     */
    @Override
    public String getFileMark() {
        // In milliseconds; File.lastModified gives 0 when the directory cannot be read.
        return String.valueOf(Environment.getDataDirectory().lastModified());
    }

    /**
     * No OAID provider is bundled, so there is no OAID to give.
     */
    @Override
    public String getOAID(boolean allowed) {
        return "";
    }

    @Override
    public String getAndroidID(boolean allowed) {
        // With allowed false the setting is never read. Settings.Secure can still return null when
        // it is read.
        return allowed ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : "";
    }

    /**
     * 5 for a tablet-sized screen, else 4 (phone).
     */
    @Override
    public int getDeviceType() {
        // Masking keeps only the size bits, e.g. SCREENLAYOUT_SIZE_XLARGE (4) passes the LARGE (3)
        // check and gives 5, while NORMAL (2) gives 4.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 5 : 4;
    }

    /**
     * 1: Android.
     */
    @Override
    public int getOs() {
        return 1;
    }

    /**
     * 1 ethernet, 2 wifi, 3 cellular, otherwise AdSdkType.DEFAULT_CONNECT_TYPE (unknown).
     */
    @Override
    public int getConnectType() {
        // getActiveNetworkInfo needs the network-state permission. Without it the
        // SecurityException is caught, and the unknown type is returned.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
            // A network that exists but is not connected also counts as unknown.
            if (info != null && info.isConnected()) {
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_ETHERNET:
                        return 1;
                    case ConnectivityManager.TYPE_WIFI:
                        return 2;
                    case ConnectivityManager.TYPE_MOBILE:
                        return 3;
                    // Any other network type falls through to unknown.
                    default:
                        break;
                }
            }
        } catch (SecurityException e) {
            Logger.log(e);
        }
        return AdSdkType.DEFAULT_CONNECT_TYPE;
    }

    @Override
    public int getScreenWidthPX() {
        // Widths and heights come from the current display metrics, so they swap when the
        // orientation changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getScreenHeightPX() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getOrientation() {
        // Configuration.ORIENTATION_PORTRAIT is 1 and ORIENTATION_LANDSCAPE is 2.
        return context.getResources().getConfiguration().orientation;
    }

    @Override
    public int getDensityDpi() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 1 when the device's region is mainland China, else 0.
     */
    @Override
    public int getCountryCN() {
        // Based on the default locale's country, not the SIM or network, so a device set to
        // another region gives 0.
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry()) ? 1 : 0;
    }

    @Override
    public float getDensity() {
        return context.getResources().getDisplayMetrics().density;
    }
}
