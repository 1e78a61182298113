/*
 * Drives truck tracking for the current shipping order. The order is stored as JSON in
 * SharedPreferences, and the LocationOpenApi SDK is taken through auth, start, send, pause,
 * restart and stop, with each start, send and stop outcome reported to the server through
 * DataManager. Most methods first reload the order with getOrder and return early when none is
 * stored, so saveOrder must run before tracking begins. A successful start triggers the first send
 * and starts a keep-alive service; later sends are throttled by checkTime and lastUpTime, which
 * the SDK's returned interval updates. Separately, startLocation runs an AMap client that uploads
 * positions and keeps currentLat and currentLong for the send reports.
 */
package com.calbevik.driver.keeplive;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.boolbird.keepalive.KeepAlive;
import com.boolbird.keepalive.KeepAliveConfigs;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.manage.DataManager;
import com.calbevik.driver.utils.AppLogUtil;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 保活 工具类
 */

public class KeepLiveUtils implements ServiceConnection {

    /**
     * Name of the SharedPreferences file holding the saved order; saveOrder and getOrder both use
     * it with the key "orderJson".
     */
    public static final String SP_KEY_HAS_ORDER = "HAS_ORDER";
    private final String TAG_LOG = "上报信息_";
    private KeepAliveConfigs configs;
    private static KeepLiveUtils instance = null;
    /**
     * Handed to Service1's binder in onServiceConnected and returned by getTimeInterval; nothing
     * in this class changes it.
     */
    private int TIME_INTERVAL = 2;

    public int getTimeInterval() {
        return TIME_INTERVAL;
    }

    public KeepLiveUtils() {
    }

    /**
     * Lazily creates one shared instance on the first call. apiStart routes its follow-up send and
     * service start through this instance, so the throttle state and configs live there; an object
     * built with the public constructor keeps its own separate copies.
     */
    public static KeepLiveUtils getInstance() {
        if (instance == null) {
            instance = new KeepLiveUtils();
        }
        return instance;
    }

    /**
     * 开启服务
     */
    public void startService(Context context) {
        // Keep-alive is set up only for a logged-in user; otherwise the call does nothing and
        // configs keeps its previous value.
        if (UserUtils.getInstance().isLogin()) {
            // Service1 is declared to run in a separate process named after the package plus
            // ":resident".
            configs = new KeepAliveConfigs(new KeepAliveConfigs.Config(context.getPackageName() + ":resident", Service1.class.getCanonicalName()));
            configs.ignoreBatteryOptimization();
            // After a device boot the library calls this listener, which starts Service1 again;
            // stopService removes it.
            configs.setOnBootReceivedListener((cont, intent) -> {
                M.log("保活机制", "onReceive boot  ~  ");
                context.startService(new Intent(context, Service1.class));
            });
            KeepAlive.init(context, configs);
        }
    }

    /**
     * 重启 service
     */
    public void reStartService(Context context) {
        // Stops both services and drops the boot listener first, then starts only Service1
        // directly, without running KeepAlive.init again.
        stopService(context);
        context.startService(new Intent(context, Service1.class));
    }

    /**
     * 停止服务
     */
    public void stopService(Context context) {
        context.stopService(new Intent(context, Service1.class));
        context.stopService(new Intent(context, Service2.class));
        // configs stays null until startService has run for a logged-in user.
        if (configs != null) {
            configs.setOnBootReceivedListener(null);
        }
    }

    /************************************* 以下是api *************************************/

    /**
     * 公司初始化
     */
    public void apiInit(Application application) {
        LocationOpenApi.init(application);
    }

    /**
     * 返回公司的UatKey参数
     */
    public List<String> getCompanyInfo(Context context) {
        // Each getOrder call here re-reads and re-parses the stored JSON. A baseId of null or "1"
        // gives the branch pair and "2" the supply-chain pair; no stored order, or any other
        // baseId such as "3", falls through to the supply-chain pair at the end.
        if (getOrder(context) != null) {
            M.log(TAG_LOG, getOrder(context).getBaseId());
            if (getOrder(context).getBaseId() == null) {
                M.log(TAG_LOG, "分公司");
                // apiAuth passes element 0 to the SDK as the key and element 1 as the app id.
                return Arrays.asList("BRANCH_APP_SECURITY_PLACEHOLDER", "BRANCH_APP_ID_PLACEHOLDER");
            } else if ("1".equals(getOrder(context).getBaseId())) {
                M.log(TAG_LOG, "分公司");
                return Arrays.asList("BRANCH_APP_SECURITY_PLACEHOLDER", "BRANCH_APP_ID_PLACEHOLDER");
            } else if ("2".equals(getOrder(context).getBaseId())) {
                M.log(TAG_LOG, "供应链");
                return Arrays.asList("SUPPLY_CHAIN_APP_SECURITY_PLACEHOLDER", "SUPPLY_CHAIN_APP_ID_PLACEHOLDER");
            }
        }
        M.log(TAG_LOG, "没判断？");
        return Arrays.asList("SUPPLY_CHAIN_APP_SECURITY_PLACEHOLDER", "SUPPLY_CHAIN_APP_ID_PLACEHOLDER");
    }

    /**
     * 授权
     */
    public void apiAuth(Context context, String type, String latitude, String longitude) {
        // type, latitude and longitude are only carried through to apiStart on success; apiSend
        // calls this with type "4" and empty coordinates to authorise again.
        List<String> companyInfo = getCompanyInfo(context);
        LocationOpenApi.auth(context,
                context.getPackageName(), //包名
                companyInfo.get(0), //uatKey,分配给合作公司的key
                companyInfo.get(1),//uat,分配给合作公司的appId
                "release",//运行环境
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String message) {
                        //未成功
                        M.log(TAG_LOG + "auth", "初始化失败     " + errorCode + "    " + message);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        //授权成功
                        M.log(TAG_LOG + "auth", "初始化成功  ~ " + M.toJson(shippingNoteInfos));

                        // The order is re-read when the callback runs; if it has been cleared by
                        // then, tracking is not started.
                        if (getOrder(context) != null) {
                            apiStart(context, type, latitude, longitude);
                        } else {
                            M.log(TAG_LOG + "订单判断", "没有可使用运单");
                        }
                    }
                });
    }

    /**
     * 开始上传轨迹/重新开始上传轨迹
     */
    public void apiStart(Context context, String type, String latitude, String longitude) {
        // The callbacks below need the stored order to hold at least one shipping note, because
        // element 0 is the one reported.
        OrderApiBean apiBean = getOrder(context);
        if (apiBean == null) {
            return;
        }
        LocationOpenApi.start(context, apiBean.getCarNum(),  //车牌号
                apiBean.getUserName(),//司机名字
                apiBean.getRemark(),//司机手机号/司机备注
                apiBean.getShippingNoteInfos(),//运单信息
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String message) {
                        //启用失败
                        ToastUtil.show(errorCode + message, context);

                        M.log(TAG_LOG + "start", errorCode + "  " + message);
                        // A failed start discards the stored order, so later send, pause, restart
                        // and stop calls return early until saveOrder runs again.
                        saveOrder(context, null);
                        // Reported with status "2" and the SDK's code and message; type becomes
                        // the order-state field.
                        getWebSendSuperviseInfo(apiBean.getShippingNoteInfos()[0], latitude, longitude, apiBean.userId, apiBean.getOrderItemId(), errorCode + "  " + message, "2", type);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        //启用成功
                        M.log(TAG_LOG + "start", "成功~" + M.toJson(shippingNoteInfos));
                        getWebSendSuperviseInfo(apiBean.getShippingNoteInfos()[0], latitude, longitude, apiBean.userId, apiBean.getOrderItemId(), "", "1", type);
                        // lastUpTime stays 0 until upTime records a nonzero interval, and a
                        // successful apiStop resets it to 0, so only then does a start trigger an
                        // immediate first send.
                        if (lastUpTime == 0) {
                            getInstance().apiSend(context);
                        }
                        // Records the SDK interval so that later apiSend calls are throttled.
                        upTime(shippingNoteInfos);
                        getInstance().startService(context);
                    }
                });
    }

    /**
     * Fire-and-forget report to the server: the observer ignores both result and error, so a
     * failed report is dropped. Status is "1" on success and "2" on failure; the last argument is
     * the order state ("2" from stop, "3" from send, or the type given to apiStart).
     */
    private void getWebSendSuperviseInfo(ShippingNoteInfo shippingNoteInfo, String latitude, String longitude, String userId, String orderItemId, String msg, String status, String orderState) {
        DataManager.getInstance().getWebSendSuperviseInfo(shippingNoteInfo, latitude, longitude, userId, orderItemId, msg, status, orderState).compose(RxUtils.SchedulerTransformer()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns the first note's number, or null when the array is null or empty or its first entry
     * is null.
     */
    private String getShippingNoteNumber(ShippingNoteInfo[] shippingNoteInfos) {
        if (shippingNoteInfos == null || shippingNoteInfos.length == 0) {
            return null;
        }
        ShippingNoteInfo noteInfo = shippingNoteInfos[0];
        if (noteInfo == null) {
            return null;
        } else {
            return noteInfo.getShippingNoteNumber();
        }
    }

    /**
     * checkTime is the SDK-supplied minimum gap between sends, compared against a millisecond
     * difference; lastUpTime is the wall-clock millisecond time it was last set. Both start at 0.
     */
    private int checkTime = 0;
    private long lastUpTime = 0;

    /**
     * 上传轨迹
     */
    public void apiSend(Context context) {
        // The order is read through the application context, while the SDK call uses the context
        // passed in.
        OrderApiBean apiBean = getOrder(MyApplicationLike.getContext());

        M.log("最后的数据", M.toJson(apiBean));
        if (apiBean == null) {
            return;
        }

        M.log(TAG_LOG + "校验时间", checkTime + "    " + lastUpTime + "  ```  " + (System.currentTimeMillis() - lastUpTime));
        // Sends only when at least checkTime ms have passed since lastUpTime. With both at 0, the
        // first call always sends. With checkTime 300000 and lastUpTime T, a call at T+120000 is
        // skipped because 120000 < 300000. Skipped calls are not queued.
        if (System.currentTimeMillis() - lastUpTime >= checkTime) {
            LocationOpenApi.send(context,
                    apiBean.getCarNum(),  //车牌号
                    apiBean.getUserName(), //司机名字
                    apiBean.getRemark(),//司机手机号/司机备注
                    apiBean.getShippingNoteInfos(),//运单信息
                    new OnSendResultListener() {
                        @Override
                        public void onFailure(String s, String s1, List<ShippingNoteInfo> list) {
                            M.log(TAG_LOG + "send", s + "  " + s1 + "  ~~  " + M.toJson(list));
                            // The coordinates come from the last AMap fix, so they are empty
                            // strings until startLocation has delivered one.
                            getWebSendSuperviseInfo(apiBean.getShippingNoteInfos()[0], currentLat, currentLong, apiBean.userId, apiBean.getOrderItemId(), s + "  " + s1, "2", "3");
                            // For this error code the keep-alive services are stopped and
                            // authorisation is redone with type "4", which on success leads back
                            // into apiStart.
                            if (s.equals("888889")) {
                                stopService(context);
                                apiAuth(context, "4", "", "");
                            }
                            // The interval is recorded on failure too, so a failed send that
                            // returns an interval still delays the next attempt.
                            upTime(list);
                        }

                        @Override
                        public void onSuccess(List<ShippingNoteInfo> list) {
                            M.log(TAG_LOG + "send", "成功发送了");
                            getWebSendSuperviseInfo(apiBean.getShippingNoteInfos()[0], currentLat, currentLong, apiBean.userId, apiBean.getOrderItemId(), "", "1", "3");
                            upTime(list);
                        }
                    });
        }
    }

    /**
     * Leaves the schedule unchanged when the list is null or empty or the first note's interval is
     * 0. Otherwise it stores that interval, cast to int, as checkTime and restarts the clock at
     * the current time.
     */
    private void upTime(List<ShippingNoteInfo> list) {
        if (list == null || list.size() == 0) {

        } else {
            if (list.get(0).getInterval() == 0) {

            } else {
                checkTime = (int) list.get(0).getInterval();
                lastUpTime = System.currentTimeMillis();
                M.log(TAG_LOG + "时间变更", TIME_INTERVAL);
            }

        }
    }

    /**
     * 完成
     */
    public void apiStop(Activity activity, String latitude, String longitude) {
        OrderApiBean apiBean = getOrder(activity);
        if (apiBean == null) {
            return;
        }
        LocationOpenApi.stop(activity, apiBean.getCarNum(), //车牌号
                apiBean.getUserName(),  //司机名字
                apiBean.getRemark(),  //手机号
                apiBean.getShippingNoteInfos(),  //运单信息
                new OnResultListener() {


                    @Override
                    public void onFailure(String errorCode, String message) {
                        M.log(TAG_LOG + "stop", errorCode + "  " + message);
                        // A failed stop also discards the stored order, but leaves the services
                        // running and the send throttle as it was.
                        saveOrder(activity, null);
                        getWebSendSuperviseInfo(apiBean.getShippingNoteInfos()[0], latitude, longitude, apiBean.userId, apiBean.getOrderItemId(), errorCode + "  " + message, "2", "2");
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        //停用成功
                        M.log(TAG_LOG + "stop", "成功");
                        getWebSendSuperviseInfo(apiBean.getShippingNoteInfos()[0], latitude, longitude, apiBean.userId, apiBean.getOrderItemId(), "", "1", "2");
                        // Success tears tracking down: services stopped, order cleared, and both
                        // throttle values zeroed so the next successful apiStart sends at once.
                        stopService(activity);
                        saveOrder(activity, null);
                        lastUpTime = 0;
                        checkTime = 0;
                    }
                });
    }

    /**
     * 暂停上传轨迹
     */
    public void apiPause(Activity activity) {
        // The services are stopped before the order check, so they stop even when no order is
        // stored or the SDK pause fails.
        getInstance().stopService(activity);
        OrderApiBean apiBean = getOrder(activity);
        if (apiBean == null) {
            return;
        }
        LocationOpenApi.pause(activity, apiBean.getCarNum(),  //车牌号
                apiBean.getUserName(),  //司机名字
                apiBean.getRemark(), //司机手机号/司机备注
                apiBean.getShippingNoteInfos(),  //运单信息
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String message) {
                        //暂停失败
                        M.log(TAG_LOG + "pause", errorCode + "  " + message);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        //暂停成功
                        M.log(TAG_LOG + "pause", "成功");
                        // Only a successful pause halts AMap updates; the client is stopped, not
                        // destroyed.
                        stopLocation();
                    }
                });

    }

    /**
     * 恢复上传轨迹
     */
    public void apiRestart(Activity activity) {
        OrderApiBean apiBean = getOrder(activity);
        if (apiBean == null) {
            return;
        }
        LocationOpenApi.restart(activity, apiBean.getCarNum(),  //车牌号
                apiBean.getUserName(),  //司机名字
                apiBean.getRemark(), //司机手机号/司机备注
                apiBean.getShippingNoteInfos(),  //运单信息
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String message) {
                        //恢复失败
                        M.log(TAG_LOG + "pause", errorCode + "  " + message);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        //恢复成功
                        M.log(TAG_LOG + "restart", "成功");
                        // Location updates resume only after the SDK confirms, and startLocation
                        // builds a fresh client.
                        startLocation(activity);
                    }
                });
        // Runs as soon as the restart request is issued, without waiting for its result, and only
        // takes effect for a logged-in user.
        startService(activity);
    }

    /**
     * 保存运单
     */
    public void saveOrder(Context ac, OrderApiBean order) {
        // A null order is stored as an empty string, which getOrder reads back as no order.
        SharedPreferences sp = ac.getSharedPreferences(SP_KEY_HAS_ORDER, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("orderJson", (order == null ? "" : M.toJson(order)));
        // commit writes synchronously and returns whether the write succeeded.
        boolean s = edit.commit();
        // If the first write fails, the save is retried once and an app-log event records the
        // outcome: hasAbnormal is "否" when the retry succeeds and "是" when it also fails. Errors
        // while building the log are swallowed, and nothing is logged when the first commit
        // succeeds.
        if (!s) {//当调用失败的时，进行重试
            SharedPreferences sp2 = ac.getSharedPreferences(SP_KEY_HAS_ORDER, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit2 = sp2.edit();
            edit2.putString("orderJson", (order == null ? "" : M.toJson(order)));
            boolean s2 = edit2.commit();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("project", "driverAndroid");
                jsonObject.put("type", "event");
                jsonObject.put("typeEnum", "用户事件");
                jsonObject.put("name", "保存运单");
                jsonObject.put("detail", "装货完成后，将运单数据保存到本地");
                jsonObject.put("hasAbnormal", s2 ? "否" : "是");
                AppLogUtil.addAppLog(jsonObject);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 获取运单
     */
    public OrderApiBean getOrder(Context ac) {
        SharedPreferences sp = ac.getSharedPreferences(SP_KEY_HAS_ORDER, Context.MODE_PRIVATE);
        String order = sp.getString("orderJson", "");
        // Treated as no order: both the default "" when nothing was saved and the "" that
        // saveOrder writes for null.
        if (M.checkNullEmpty(order)) {
            return null;
        }
        OrderApiBean orderBean = M.getEntity(order, OrderApiBean.class);
        return orderBean;
    }

    /**************************************************************************************/

    private String currentLat = "";
    private String currentLong = "";

    /**
     * Requires a stored order. The order read here is captured by the listener and used for every
     * position upload until startLocation runs again, so later saveOrder calls are not seen by it.
     */
    public void startLocation(Context context) {
        OrderApiBean order = getOrder(context);
        if (order == null) {
            return;
        }

        // Logs that continuous location was requested; JSON errors are ignored.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("project", "driverAndroid");
            jsonObject.put("type", "event");
            jsonObject.put("typeEnum", "用户事件");
            jsonObject.put("name", "调用轨迹");
            jsonObject.put("detail", "获取手机持续定位");
            jsonObject.put("hasAbnormal", "否");
            AppLogUtil.addAppLog(jsonObject);
        } catch (Exception e) {

        }
        try {
            M.log("定位开始了", "--000--");
            //初始化定位
            if (!Objects.isNull(mapLocationClient))
                mapLocationClient.onDestroy();
            // Any previous client was destroyed just above, so repeated calls leave only one
            // client delivering fixes.
            mapLocationClient = new AMapLocationClient(context);
            //初始化AMapLocationClientOption对象
            mapLocationClientOption = new AMapLocationClientOption();

            /**
             * 监听回调
             */
            mapLocationClient.setLocationListener(aMapLocation -> {
                // An error code of 0 means a usable fix; any other code is logged as an abnormal
                // event and no position is uploaded.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        M.log("定位开始了", aMapLocation.getLatitude() + "-" + aMapLocation.getLongitude());
                        // Cached as strings for the supervision reports sent by apiSend.
                        currentLat = aMapLocation.getLatitude() + "";
                        currentLong = aMapLocation.getLongitude() + "";

                        //上传坐标
                        Map<String, String> map = new HashMap<>();
                        // Timestamp taken from the device clock and formatted with the default
                        // locale and time zone.
                        map.put("positionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                        map.put("orderItemId", order.orderItemId);
                        map.put("latitude", aMapLocation.getLatitude() + "");
                        map.put("longitude", aMapLocation.getLongitude() + "");
                        map.put("carId", order.getCarId());
                        map.put("speed", aMapLocation.getSpeed() + "");
                        // Each fix is posted to the server, and the observer discards the response
                        // and any error.
                        DataManager.getInstance().savePosition(map).compose(RxUtils.SchedulerTransformer()).subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });


                    } else {
                        //定位失败时，记录异常日志
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("project", "driverAndroid");
                            jsonObject.put("type", "event");
                            jsonObject.put("typeEnum", "用户事件");
                            jsonObject.put("name", "获取定位");
                            jsonObject.put("detail", "获取手机持续定位，获取失败");
                            jsonObject.put("hasAbnormal", "是");
                            AppLogUtil.addAppLog(jsonObject);
                        } catch (Exception e) {

                        }
                    }
                }
            });

            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
            // With the interval below, the client asks for a fix every 60000 ms, so each client
            // uploads at most one position a minute.
            mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mapLocationClientOption.setInterval(1000 * 60);
            //设置是否开启传感器
            mapLocationClientOption.setSensorEnable(true);
            //设置是否返回地址信息
            mapLocationClientOption.setNeedAddress(false);
            //设置网络请求超时时间
            mapLocationClientOption.setHttpTimeOut(20 * 1000);

            //给定位客户端对象设置定位参数
            mapLocationClient.setLocationOption(mapLocationClientOption);
            // Starts delivery to the listener above. If anything in this block throws, the stack
            // trace is printed and no updates run.
            mapLocationClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaced on every startLocation call and null until the first one.
     */
    private AMapLocationClient mapLocationClient = null;
    private AMapLocationClientOption mapLocationClientOption = null;

    /**
     * Stops updates but keeps the client; the next startLocation destroys and replaces it.
     */
    public void stopLocation() {
        if (!Objects.isNull(mapLocationClient))
            mapLocationClient.stopLocation();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        M.log("上报信息_onServiceConnected", "onServiceConnected");
        // The cast requires the IBinder to be a Service1.Binder; anything else throws
        // ClassCastException.
        binder = (Service1.Binder) iBinder;
        binder.setData(TIME_INTERVAL);

    }

    private Service1.Binder binder = null;

    /**
     * binder is not cleared here, so it keeps its last value.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    /**
     * Order data saved as JSON by saveOrder and rebuilt by getOrder. baseId chooses the SDK
     * credentials. carNum, userName, remark and the note array go to each LocationOpenApi call.
     * userId, orderItemId and carId feed the server reports and position uploads, and the outer
     * class reads userId directly as a field.
     */
    public static class OrderApiBean {
        private String userId;
        private String baseId;
        private String carId;
        private String orderItemId;
        private String carNum;
        private String userName;
        private String remark;
        /**
         * Passed whole to the SDK; only element 0 is used in the server reports.
         */
        private ShippingNoteInfo[] shippingNoteInfos;

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getBaseId() {
            return baseId;
        }

        public void setBaseId(String baseId) {
            this.baseId = baseId;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public ShippingNoteInfo[] getShippingNoteInfos() {
            return shippingNoteInfos;
        }

        public void setShippingNoteInfos(ShippingNoteInfo[] shippingNoteInfos) {
            this.shippingNoteInfos = shippingNoteInfos;
        }
    }
}
