/*
 * Wraps the AMap location client in a lazily created singleton. initLocation sets the privacy
 * flags and starts a long-lived client, and only its successful fixes update mAmapLocation, which
 * getCurrentAmapLocation returns. startLocation() and stopLocation() act on whatever client the
 * mLocationClient field holds, so initLocation or startLocation(Context, ...) must run first.
 * getLocation uses a separate one-shot client that is destroyed after its first callback.
 * startLocation(Context, ...) destroys the stored client, replaces it with a new one and reports
 * through onLocationResult2.
 */
package com.calbevik.driver.core.manage;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;

public class LocationManager {

    private static LocationManager mLocationManager;
    private AMapLocationClient mLocationClient = null;// 声明AMapLocationClient类对象
    private AMapLocationClientOption mLocationOption = null;// 声明AMapLocationClientOption对象
    private Context mContext = null;
    private AMapLocation mAmapLocation = null;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static LocationManager getInstance() {
        if (mLocationManager == null) {
            synchronized (LocationManager.class) {
                if (mLocationManager == null) {
                    mLocationManager = new LocationManager();
                }
            }
        }
        return mLocationManager;
    }

    private LocationManager() {
    }

    /**
     * 高德位置隐私提交
     *
     * @param _context
     */
    public void updatePrivacy(Context _context) {
        // Sets both the show and agree flags to true; initLocation repeats the same two calls
        // itself.
        MapsInitializer.updatePrivacyShow(_context, true, true);
        MapsInitializer.updatePrivacyAgree(_context, true);
    }

    /**
     * 初始化
     *
     * @param _context
     */
    public void initLocation(Context _context) {
        MapsInitializer.updatePrivacyShow(_context, true, true);
        MapsInitializer.updatePrivacyAgree(_context, true);

        // The context is kept for the lifetime of this singleton.
        mContext = _context;
        mLocationOption = new AMapLocationClientOption();
        try {
            mLocationClient = new AMapLocationClient(mContext);
            // 设置定位监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null) {
                        if (location.getErrorCode() == 0) {
                            // Only fixes with error code 0 replace the stored location, so a
                            // failed fix leaves the previous good one in place.
                            mAmapLocation = location;
                            ToastUtil.logE("amap",location.toString());
                        } else {
                            ToastUtil.logE("Baidu-定位失败", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 10000 ms gives one fix roughly every 10 seconds.
        mLocationOption.setInterval(10000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * 停止监听
     */
    public void stopLocation() {
        // Stops the client that initLocation or startLocation(Context, ...) started last.
        mLocationClient.stopLocation();
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Restarts the current client with the option it already holds.
        mLocationClient.startLocation();
    }

    /**
     * 获取当前定位信息
     *
     * @return
     */
    public AMapLocation getCurrentAmapLocation() {
        // Stays null until initLocation's client delivers a successful fix; results from
        // getLocation and startLocation(Context, ...) never change it.
        return mAmapLocation;
    }

    /**
     * 请求定位
     *
     * @param context
     * @param listener
     */
    public void getLocation(Context context, onLocationResult listener) {
        try {
            // This local client shadows the field and is never stored, so stopLocation and
            // startLocation() cannot reach it.
            AMapLocationClient mLocationClient = new AMapLocationClient(context);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

            try {
                mLocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        // The listener may be null, so each report checks it first; every path
                        // reports exactly once before the client is torn down.
                        if (null != location) {
                            if (location.getErrorCode() == 0) {
                                if (null != listener) {
                                    listener.onResult(true, location);
                                }
                                M.log("Baidu-定位回调", location.toString());
                            } else {
                                M.log("Baidu-定位失败", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                                if (null != listener) {
                                    listener.onResult(false, null);
                                }
                            }
                        } else {
                            if (null != listener) {
                                listener.onResult(false, null);
                            }
                        }
                        // Stopping and destroying after the first callback, whatever its result,
                        // makes this a single fix even though an interval is set.
                        mLocationClient.stopLocation();// 停止定位
                        mLocationClient.onDestroy();
                    }
                });
                // 设置定位场景(设置定位参数)
                mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setInterval(10000);
                mLocationClient.setLocationOption(mLocationOption);
                mLocationClient.startLocation();
            } catch (Exception e) {
                // A failure after the client exists cleans it up here; the outer catch handles a
                // constructor failure, where there is no client to clean up.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                e.printStackTrace();
                ToastUtil.show("位置信息获取失败\n请检查是否开启位置信息权限或GPS是否打开", context);
                M.log("Baidu-Exception", e.getMessage() + " ");
                if (null != listener) {
                    listener.onResult(false, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != listener) {
                listener.onResult(false, null);
            }
        }
    }


    /**
     * 定位
     *
     * @param needAddress    需要地址信息
     * @param type           0-设置固定时间间隔连续定位，时间单位为毫秒 1-基于位移的定位类型。通过判断手机两次的位移来触发基于位移的定位类型
     * @param continuous     连续定位
     * @param sameLocationTime 时间间隔连续定位，时间单位为毫秒
     */
    public void startLocation(Context context, boolean continuous, boolean needAddress, long sameLocationTime, int type, long displacement, onLocationResult2 onLocationResult) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        try {
            // Destroying the previous client first ensures the field only ever holds the client
            // this call creates.
            if (this.mLocationClient != null) {
                this.mLocationClient.stopLocation();
                this.mLocationClient.onDestroy();
            }
            AMapLocationClient mLocationClient = new AMapLocationClient(context);
            this.mLocationClient = mLocationClient;
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (null != location) {
                        if (location.getErrorCode() == 0) {
                            if (null != onLocationResult) {
                                onLocationResult.onResult(true, location, location.getErrorCode());
                            }
                            M.log("Baidu-定位回调", location.toString());
                        } else {
                            if (null != onLocationResult) {
                                onLocationResult.onResult(false, null, location.getErrorCode());
                            }
                            //定位失败
                            ToastUtil.show("位置信息获取失败\n请检查是否开启位置信息权限或GPS是否打开", context);
                            M.log("Baidu-AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                        }
                    }
                    // A non-continuous request stops after its first callback but is not
                    // destroyed, so startLocation() can restart it.
                    if (!continuous) {
                        mLocationClient.stopLocation();
                    }
                }
            });
            // 设置定位场景(设置定位参数)
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Type 0 uses a fixed time interval, and any other value uses the displacement filter;
            // for example, type 1 with displacement 50 sets a 50 filter and leaves the interval at
            // its default.
            if (type == 0) {
                option.setInterval(sameLocationTime);
            } else {
                option.setDeviceModeDistanceFilter(displacement);
            }
            option.setSensorEnable(true);
            // 设置是否返回地址信息
            if (needAddress) {
                option.setNeedAddress(true);
            }

            // 20000 ms is a 20-second network timeout.
            option.setHttpTimeOut(20000);

            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            M.log("Baidu-Exception", e.getMessage() + " ");
            //定位失败
            ToastUtil.show("位置信息获取失败\n请检查是否开启位置信息权限或GPS是否打开", context);
            if (null != onLocationResult) {
                // -1 marks the exception path, as opposed to an error code taken from a location
                // callback.
                onLocationResult.onResult(false, null, -1);
            }
        }
    }

    /**
     * Successful results carry error code 0 along with the location; failures carry a null
     * location.
     */
    public interface onLocationResult2 {
        void onResult(boolean isLoaction, AMapLocation aMapLocation, int errorCode);
    }

    public interface onLocationResult {
        void onResult(boolean isLoaction, AMapLocation aMapLocation);
    }
}
