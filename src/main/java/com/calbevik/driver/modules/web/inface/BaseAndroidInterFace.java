/*
 * Bridges page script in a WebView to native Android features such as the status bar, toasts,
 * location, photo picking, screen navigation, the clipboard, sharing and payment. Each
 * @JavascriptInterface method takes a JSON string from the page and does the native work. Where it
 * answers, it builds a map and hands it to WebParamsUtils.getParams with a JsFunctionName entry,
 * or loads a javascript: URL into mWebView. Most methods move onto the UI thread with
 * ac.runOnUiThread, because WebView bridge calls arrive on a non-UI thread. The class also acts as
 * the IView of an optional presenter P: setBaseAc attaches it and destroy detaches it and clears
 * the disposables. The photoMethodCount field is shared across getPhonePhoto calls and picks which
 * numbered page callback gets the photos.
 */
package com.calbevik.driver.modules.web.inface;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.core.manage.LocationManager;
import com.calbevik.driver.event.GoLoginEvent;
import com.calbevik.driver.event.OpenServeEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.driver.ui.MyDriverActivity;
import com.calbevik.driver.modules.login.ui.EnvironmentActivity;
import com.calbevik.driver.modules.login.ui.SignActivity;
import com.calbevik.driver.modules.main.ui.DriverContractWebActivity;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.main.ui.SettingActivity;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.modules.self.ui.AddressBookActivity;
import com.calbevik.driver.modules.self.ui.BasicInfoManageActivity;
import com.calbevik.driver.modules.self.ui.CustomerServiceCenterActivity;
import com.calbevik.driver.modules.self.ui.DriverAuthActivity;
import com.calbevik.driver.modules.self.ui.MyCarActivity;
import com.calbevik.driver.modules.self.ui.PersonalCarOwnerAuthActivity;
import com.calbevik.driver.modules.self.ui.ReceivedGoodsOrderItemActivity;
import com.calbevik.driver.modules.self.ui.RegularRunningLineActivity;
import com.calbevik.driver.modules.wallet.ui.MyWalletActivity;
import com.calbevik.driver.modules.web.JsFunctionName;
import com.calbevik.driver.modules.web.WebParamsUtils;
import com.calbevik.driver.utils.Base64Utils;
import com.calbevik.driver.utils.GetVersionInfoUtils;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.ScreenUtils;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.utils.WxUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.system.FileManager;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.utils.permissions.OnPermissionCallback;
import com.calbevik.hfdlib.utils.permissions.XXPermissions;
import com.calbevik.hfdlib.utils.pictureselect.GlideEngine;
import com.calbevik.hfdlib.utils.pictureselect.MineCompressEngine;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web调用APP 公共方法
 */

public class BaseAndroidInterFace<P extends IPresenter> implements IView {

    /**
     * Activity used as the context for dialogs, toasts, intents, permissions and UI-thread
     * posting. It is public and can be replaced through setBaseAc, and nearly every bridge method
     * dereferences it.
     */
    public BaseActivity ac;
    /**
     * Page that receives every result, whether through WebParamsUtils.getParams or a javascript:
     * URL passed to loadUrl.
     */
    public WebView mWebView;
    /**
     * Presenter resolved by TUtil.getT in setBaseAc. It is null when nothing is resolved, and
     * destroy sets it back to null after detaching it.
     */
    protected P mPresenter;
    /**
     * Created on the first addDisposable call. destroy calls clear, which disposes the held
     * subscriptions but keeps the container usable for later adds.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Routes through setBaseAc so that construction and later rebinding wire the activity, the web
     * view and the presenter the same way.
     */
    public BaseAndroidInterFace(BaseActivity ac, WebView webView) {
        setBaseAc(ac, webView);

    }

    /**
     * Rebinds to a new activity and web view. Each call asks TUtil.getT for a presenter again and
     * attaches this object as its view when one is returned.
     */
    public void setBaseAc(BaseActivity ac, WebView webView) {
        this.ac = ac;
        this.mWebView = webView;
        // Index 0 is the first type argument, which here is the presenter type P.
        this.mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Collects Rx subscriptions so that destroy can dispose all of them at once. The container is
     * made on first use, so callers need no setup step.
     */
    protected void addDisposable(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * The IView callbacks the presenter may invoke have empty bodies here. The page-facing loading
     * handlers are the String overloads further down, which forward to the activity.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMsg(String msg) {
    }

    @Override
    public void handleLogoutSuccess() {
    }

    @Override
    public void handleLoginSuccess() {
    }

    @Override
    public void showNoNetwork() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {

    }

    @Override
    public void closeSmart() {
    }

    /**
     * Called by page script when the page is torn down; params is not read. A repeated call skips
     * the presenter step because mPresenter is already null, and clearing an empty or cleared
     * container does nothing further.
     */
    @JavascriptInterface
    public void destroy(String params) {
        M.log("执行销毁方法", "1111111111111");
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (this.mCompositeDisposable != null) {
            this.mCompositeDisposable.clear();
        }
    }

    /**
     * checkAcEmpty fails with a NullPointerException and a message before finish is reached when
     * no activity is bound.
     */
    @JavascriptInterface
    public void finishActivity(String params) {
        checkAcEmpty();
        ac.finish();
    }


    /**
     * Accepts two shapes. {"rgb":"#RRGGBB"} is parsed by Color.parseColor and applied with
     * setColor. Otherwise red, green and blue ints are required and applied with
     * setColorNoTranslucent; for example {"red":255,"green":0,"blue":0} gives opaque 0xFFFF0000. A
     * missing channel throws JSONException, which is printed, and the bar is left unchanged.
     */
    @JavascriptInterface
    public void setStatusBarColor(String params) {
        ac.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("rgb")) {
                    //设置状态栏颜色
                    StatusBarUtils.setColor(ac, Color.parseColor(jsonObject.getString("rgb")));
                } else {
                    StatusBarUtils.setColorNoTranslucent(ac, Color.rgb(jsonObject.getInt("red"), jsonObject.getInt("green"), jsonObject.getInt("blue")));//设置rgb颜色
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Only the rgb form is handled, and it always goes through setColorNoTranslucent. Without an
     * "rgb" key the call changes nothing and reports nothing.
     */
    @JavascriptInterface
    public void setBarColor(String params) {
        ac.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("rgb")) {
                    StatusBarUtils.setColorNoTranslucent(ac, Color.parseColor(jsonObject.getString("rgb")));//设置rgb+透明度 颜色
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * The only bridge method that returns a value straight to the calling script; every other
     * query answers later through a pushed page function.
     */
    @JavascriptInterface
    public String getToken() {
        return UserUtils.getInstance().getToken();
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public void getUserInfo(String params) {
        ac.runOnUiThread(() -> {
            Map<String, Object> map = new HashMap<>();
            if (UserUtils.getInstance().isLogin()) {
                map.put("name", UserUtils.getInstance().getUserInfo().getName());//名字
                map.put("avatar", UserUtils.getInstance().getUserInfo().getAvatar());//头像
                map.put("mobile", UserUtils.getInstance().getUserInfo().getMobile());//手机号
                map.put("userId", UserUtils.getInstance().getUserInfo().getUserId());//userid
                map.put("authStatus", UserUtils.getInstance().getUserInfo().getAuthStatus());//认证
                map.put("carAuthType", UserUtils.getInstance().getUserInfo().getCarAuthType());//车主认证方式
                map.put("carOwnerAuthStatus", UserUtils.getInstance().getUserInfo().getCarOwnerAuthStatus());//车主认证状态
                map.put("driverAuthStatus", UserUtils.getInstance().getUserInfo().getDriverAuthStatus());//司机认证状态
                map.put("token", UserUtils.getInstance().getToken());//token
                map.put("deviceId",ResourcesUtil.getDeviceId());//设备号
            }

            WebParamsUtils.getParams(mWebView, JsFunctionName.pushUserInfo, map);
        });
    }

    /**
     * Expects {"str": text} and runs on the calling bridge thread. A missing "str" key or bad JSON
     * is printed and no toast appears.
     */
    @JavascriptInterface
    public void showToast(String json) {
        checkAcEmpty();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String text = jsonObject.getString("str");
            ToastUtil.show(text, ac);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Page-facing overload of the IView method; params is not read. It shows the activity's own
     * loading UI on the UI thread after checking that an activity is bound.
     */
    @JavascriptInterface
    public void showLoading(String params) {
        checkAcEmpty();
        ac.runOnUiThread(() -> {
            ac.showLoading();
        });

    }

    /**
     * Counterpart of showLoading(String); params is not read, and it hides the activity's loading
     * UI on the UI thread.
     */
    @JavascriptInterface
    public void hideLoading(String params) {
        ac.runOnUiThread(() -> {
            ac.hideLoading();
        });

    }

    /**
     * Logs out only while a token is still stored, so a repeated expiry call skips logout but
     * still trims the stack and posts GoLoginEvent. The stack is reduced to MainActivity before
     * the event is posted on EventBus for whichever subscriber handles it.
     */
    @JavascriptInterface
    public void loginExpire(String params) {
        ac.runOnUiThread(() -> {
            if (StringUtils.isNotEmpty(UserUtils.getInstance().getToken())) {
                UserUtils.getInstance().logout();
            }
            ActivityStackManager.getInstance().killAllActivityExceptOne(MainActivity.class);
            EventBus.getDefault().post(new GoLoginEvent());
        });

    }

    @JavascriptInterface
    public void toSignActivity(String params) {
        ac.runOnUiThread(() -> {
            ac.startActivity(new Intent(ac, SignActivity.class));
        });
    }

    /**
     * Flow: an explanation dialog, then M.getPermission with M.permissionLocation on confirm, then
     * a single location request. When a non-null location arrives, its latitude, longitude and
     * address go to M.toMapAppNavigation. Cancelling the dialog ends the flow and the page
     * receives nothing.
     */
    @JavascriptInterface
    public void jumpToMapNavigation(String params) {
        ac.runOnUiThread(()->{
            showLocationPermissionTipDialog(()->{
                M.getPermission(ac, () -> {
                    // The arguments follow the parameter order that locationTips names: not
                    // continuous, regeocode on, 1000 ms interval, mode 0 and distance 0.
                    LocationManager.getInstance().startLocation(ac, false, true, 1000L, 0, 0, (isOk, location, code) -> {
                        if (location != null){
                            M.toMapAppNavigation(ac,location.getLatitude(),location.getLongitude(),location.getAddress());
                        }
                    });
                }, true, M.permissionLocation);
            });

        });
    }

    /**
     * 获取webapp信息
     */

    @JavascriptInterface
    public void getWebAppInfo(String params) {
        // Sends an empty map when logged out. When logged in it sends the stored rong token and
        // the value kept under the "DriverWebVersion" key.
        ac.runOnUiThread(() -> {
            Map<String, Object> map = new HashMap<>();
            if (UserUtils.getInstance().isLogin()) {
                map.put("rongCloudToken", UserUtils.getInstance().getRongToken());//融云token
                map.put("webAppVersion", UserUtils.getInstance().getString("DriverWebVersion"));//版本号
            }
            WebParamsUtils.getParams(mWebView, JsFunctionName.pushWebAppInfo, map);
        });
    }


    /**
     * 通知web刷新
     */
    public void onRefresh() {
        M.log("js调用刷新", "1111111111");
        ac.runOnUiThread(() -> {
            WebParamsUtils.getParams(mWebView, JsFunctionName.onRefresh, new HashMap<>());
        });
    }


    //通知刷新订单列表
    @JavascriptInterface
    public void reloadWebApp(String params) {
        // Posts RefreshOrderListEvent on EventBus and does not touch the web view itself.
        ac.runOnUiThread(() -> {
            EventBus.getDefault().post(new RefreshOrderListEvent());
        });
    }


    //获取定位权限状态
    //通过该接口获取到定位权限的开关状态
    @JavascriptInterface
    public void getLocationStatus(String json) {
        ac.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                //是否有参数，
                Boolean isAccept = false;
                Boolean isTitle = false;

                if (jsonObject.has("isAccept")) {
                    isAccept = jsonObject.getBoolean("isAccept");//开启服务
                }

                if (jsonObject.has("isTitle")) {
                    //抬头
                    isTitle = jsonObject.getBoolean("isTitle");
                }

                Map<String, Object> map = new HashMap<>();
                if (XXPermissions.isGranted(ac,Manifest.permission.ACCESS_FINE_LOCATION)
                        && XXPermissions.isGranted(ac,Manifest.permission.ACCESS_COARSE_LOCATION)
                        && XXPermissions.isGranted(ac,Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    //全部允许
                    map.put("status", true);
                    map.put("isOpen", false);
                    map.put("isTitle",isTitle);

                    WebParamsUtils.getParams(mWebView, JsFunctionName.pushLocationStatus, map);

                    // The push to the page happens before the event, so the page learns the status
                    // first even when the service is started right away.
                    if (isAccept){
                        //自动开启服务
                        EventBus.getDefault().post(new OpenServeEvent());
                    }

                } else {
                    //未全部允许
                    map.put("status", false);
                    map.put("isOpen", false);
                    map.put("isTitle",isTitle);
                    WebParamsUtils.getParams(mWebView, JsFunctionName.pushLocationStatus, map);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }


    //打开定位权限
    @JavascriptInterface
    public void openLoacation(String josn) {
        // Flow: the tip dialog, then an XXPermissions request for all three location permissions
        // on confirm. A full grant with isAccept pushes {status:true,isOpen:true} and posts
        // OpenServeEvent. A full grant without isAccept pushes nothing. A partial grant (all
        // false) opens this app's settings page.
        ac.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(josn);
                //是否有参数，
                boolean isAccept = false;
                if (jsonObject.has("isAccept")) {
                    isAccept = jsonObject.getBoolean("isAccept");
                }


                // Copy into a variable that is never reassigned, because the anonymous callback
                // can only capture effectively final locals and isAccept is reassigned above.
                boolean finalIsAccept = isAccept;

                showLocationPermissionTipDialog(()->{
                    XXPermissions.with(ac)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                            .request(new OnPermissionCallback() {


                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        //该APP已有定位权限
                                        if (finalIsAccept) {
                                            //自动开启服务并推送
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("status", true);
                                            map.put("isOpen", true);
                                            WebParamsUtils.getParams(mWebView, JsFunctionName.pushLocationStatus, map);
                                            EventBus.getDefault().post(new OpenServeEvent());
                                        }

                                    } else {
                                        //跳转到系统设置
                                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The "package" scheme with this app's package name aims
                                        // the settings intent at this app's detail page, where the
                                        // user can widen the grant.
                                        localIntent.setData(Uri.fromParts("package", ac.getPackageName(), null));
                                        ac.startActivity(localIntent);
                                    }

                                }

                                // A denial is not reported, so the page receives no
                                // pushLocationStatus in that case.
                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                                }
                            });
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Runs the given step only when the user confirms; the cancel listener is empty, so cancelling
     * ends the flow without a callback. Every caller invokes it from inside runOnUiThread, as
     * building and showing a dialog needs.
     */
    private void showLocationPermissionTipDialog(Runnable runnable) {
        new DialogBuilder(ac)
                .title("位置权限申请")
                .message("为了检测您当前位置与订单装卸货地的距离与防止运输中产生定位问题，App提前获取您的位置信息，同时为了响应国家监管要求，您在运输期间需保持开启手机的位置信息权限，开启时请务必选择“始终允许”且打开“精确位置”")
                .setMessageGravity(Gravity.START)
                .sureText("确定")
                .cancelText("取消")
                .setSureOnClickListener(v->{
                    runnable.run();
                })
                .setCancelOnClickListener(v->{

                })
                .build()
                .show();
    }

    //开始定位
    @JavascriptInterface
    public void startLocation(String json) {
        // A null argument returns before ac is touched, which also guarantees locationTips a
        // non-null string.
        if (json == null) {
            return;
        }
        ac.runOnUiThread(() -> {

            // With all three location permissions already granted, the tips dialog is skipped.
            // Otherwise a dialog that cannot be dismissed by back or an outside tap leaves its
            // single button as the only way forward, and that button also leads to locationTips.
            if (XXPermissions.isGranted(ac,Manifest.permission.ACCESS_FINE_LOCATION)
                    && XXPermissions.isGranted(ac,Manifest.permission.ACCESS_COARSE_LOCATION)
                    && XXPermissions.isGranted(ac,Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                //已开启永久权限
                locationTips(json);

            } else {
                //位置权限说明
                new DialogBuilder(ac)
                        .title("")
                        .message("为响应国家监管要求，您在运输期间需保持开启手机的位置信息权限，开启时请务必选择“始终允许”且打开“精确位置”")
                        .setMessageGravity(Gravity.START)
                        .sureText("好的")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setSureOnClickListener(v -> {
                            locationTips(json);
                        })
                        .build()
                        .show();


            }
        });
    }

    private void locationOpenTips(){
        M.getPermission(ac, () -> {
            LocationManager.getInstance().startLocation(ac, false, true, 1000L, 0, 0, (isOk, location, code) -> {
                //开启定位，定位成功 推送
                Map<String, Object> map = new HashMap<>();
                map.put("status", true);
                map.put("isOpen", true);

                WebParamsUtils.getParams(mWebView, JsFunctionName.pushLocationStatus, map);

                //自动开启服务并推送
                EventBus.getDefault().post(new OpenServeEvent());

            });
        }, true, M.permissionLocation);
    }

    //按参数开始定位并推送结果
    private void locationTips(String json) {
        // JSON is parsed only inside the M.getPermission callback. Malformed input is printed
        // there, no location is started and nothing is pushed.
        M.getPermission(ac, () -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                //是否连续定位
                boolean isContinue = false;
                long interval = 1000;//定位间隔
                boolean isReGeocode = true;
                int locationMode = 0;
                int distance = 0;
                if (jsonObject.has("continue")) {
                    isContinue = jsonObject.getBoolean("continue");
                }

                if (jsonObject.has("interval")) {
                    interval = jsonObject.getLong("interval");
                }

                if (jsonObject.has("continueReGeocode")) {
                    isReGeocode = jsonObject.getBoolean("continueReGeocode");
                }

                if (jsonObject.has("continueType")) {
                    locationMode = jsonObject.getInt("continueType");//定位方式
                }

                if (jsonObject.has("distance")) {
                    distance = jsonObject.getInt("distance");//定位距离米

                }

                // In continuous mode the callback can run many times, and each result becomes its
                // own pushLocation call.
                LocationManager.getInstance().startLocation(ac, isContinue, isReGeocode, interval, locationMode, distance, (isOk, location, code) -> {
                    Map<String, Object> map = new HashMap<>();
                    // code is always sent. The address fields are added only when a location
                    // object is present, so a result without one reaches the page as just {code:
                    // n}.
                    map.put("code",code);
                    if (location != null) {
                        map.put("latitude", location.getLatitude());//纬度
                        map.put("longitude", location.getLongitude());//经度
                        map.put("province", location.getProvince());//省
                        map.put("coordType", location.getCoordType());//类型
                        map.put("city", location.getCity());
                        map.put("district", location.getDistrict());
                        map.put("cityCode", location.getCityCode());
                        map.put("adCode", location.getAdCode());
                        map.put("address", location.getAddress());
                        map.put("country", location.getCountry());// 国家信息
                        map.put("road", location.getRoad());
                        map.put("poiName", location.getPoiName()); //POI信息
                        map.put("street", location.getStreet()); //街道信息
                        map.put("streetNum", location.getStreetNum());
                        map.put("aoiName", location.getAoiName()); //获取当前定位点的AOI信息

                        // 错误信息
                        map.put("errorCode", location.getErrorCode());
                        map.put("description", location.getDescription());
                    }

                    WebParamsUtils.getParams(mWebView, JsFunctionName.pushLocation, map);
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, true, M.permissionLocation);
    }


    //停止定位
    @JavascriptInterface
    public void stopLocation(String json) {
        ac.runOnUiThread(() -> {
            // Stops whatever LocationManager is running, including continuous sessions started
            // through locationTips.
            LocationManager.getInstance().stopLocation();//停止定位
        });
    }

    /**
     * Suffix of the page callback that receives photos: with count 3 the result goes to
     * pushPhonePhoto3, and it starts at 1. The field is overwritten from "count" on each request,
     * and the result callbacks read it when they run, not when the request was made.
     */
    int photoMethodCount = 1;//回调web方法名后缀

    //获取手机相册照片或拍照
    //type图片来源
    //photoNumber照片数量
    @JavascriptInterface
    public void getPhonePhoto(String json) {
        // Input is {"type":0|1,"photoNumber":n,"count":k}. If CAMERA and READ_EXTERNAL_STORAGE are
        // already granted, the flow goes straight to M.getPermission2. Otherwise an explanation
        // dialog runs the same logic on confirm. Photos arrive as javascript:pushPhonePhotoK(...)
        // with isAuth 1 and a list of base64 strings. When the isSucceed flag is false, the call
        // carries isAuth 2 and an empty list.
        ac.runOnUiThread(() -> {
            if (XXPermissions.isGranted(ac,Manifest.permission.CAMERA) && XXPermissions.isGranted(ac,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //已授权
                M.getPermission2(ac, isSucceed -> {
                    // count is read before the isSucceed check so that the denial reply goes to
                    // the suffix of this request. If count is missing, the exception is printed
                    // and the previous suffix stays.
                    try {
                        JSONObject jsonObject01 = new JSONObject(json);
                        photoMethodCount = jsonObject01.getInt("count");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //拒绝授权
                    if (!isSucceed) {
                        // Reply for the isSucceed-false case: isAuth 2 and an empty photo list,
                        // sent straight to the numbered callback through loadUrl.
                        Map<String, Object> map = new HashMap<>();
                        map.put("isAuth", 2);
                        map.put("photo", new ArrayList<>());//base64
                        StringBuilder builder = new StringBuilder();
                        builder.append("javascript:")
                                .append("pushPhonePhoto" + photoMethodCount)
                                .append("(")
                                .append(M.toJson(map))
                                .append(")");
                        mWebView.loadUrl(builder.toString());
                        return;
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        final int type = jsonObject.getInt("type");
                        int photoNumber = jsonObject.getInt("photoNumber"); //本次选择照片数量
                        photoMethodCount = jsonObject.getInt("count");//回调方法名后缀
                        // Zero is raised to 1. So photoNumber 0 or 1 gives single selection with a
                        // maximum of 1, while 3 gives multiple selection with a maximum of 3.
                        photoNumber = photoNumber == 0 ? 1 : photoNumber;

                        // Type 0 opens the camera and type 1 opens the gallery. Any other type, or
                        // a missing type key, does nothing and no callback reaches the page.
                        if (type == 0) {
                            //相机拍照
                            PictureSelector.create(ac)
                                    .openCamera(SelectMimeType.ofImage())
                                    .setCompressEngine(new MineCompressEngine())
                                    .setOutputCameraDir(FileManager.getAppDataImageSavePath(ac))
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // An empty camera result pushes nothing. Only the
                                            // first item is used.
                                            if (result.size() > 0) {
                                                LocalMedia media = result.get(0);
                                                if (media == null) {
                                                    ToastUtil.showWarning("图片获取失败", ac);
                                                    return;
                                                }
                                                String filepath;
                                                // Uses the compressed file when compression actually
                                                // produced a path; otherwise it falls back to the
                                                // original file.
                                                if (media.isCompressed() && !M.isEmpty(media.getCompressPath())) {
                                                    filepath = media.getCompressPath(); //压缩路径
                                                } else {
                                                    filepath = media.getRealPath(); //原图路径
                                                }
                                                List<String> list = new ArrayList<>();
                                                list.add(Base64Utils.imageToBase64(filepath));//转为base64加入集合
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("isAuth", 1);//授权状态 ,1允许，2拒绝
                                                map.put("photo", list);//base64

                                                StringBuilder builder = new StringBuilder();
                                                // Builds a URL such as
                                                // javascript:pushPhonePhoto3(...), with the result
                                                // of M.toJson(map) as the argument, and loads it to
                                                // call the page function.
                                                builder.append("javascript:")
                                                        .append("pushPhonePhoto" + photoMethodCount)
                                                        .append("(")
                                                        .append(M.toJson(map))
                                                        .append(")");

                                                mWebView.loadUrl(builder.toString());

                                            }
                                        }

                                        // A cancelled capture sends no reply, so the page waits
                                        // without a result.
                                        @Override
                                        public void onCancel() {
                                        }
                                    });

                        } else if (type == 1) {
                            PictureSelector.create(ac)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                                        @Override
                                        public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                                            call.onCall(permissionArray, true);
                                        }


                                        @Override
                                        public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                                            return true;
                                        }
                                    })
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 设置竖屏显示
                                    .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                    .setMaxSelectNum(photoNumber) // 最大可选择数量
                                    .setMinSelectNum(1) // 最小可选择数量
                                    .setOutputCameraDir(FileManager.getAppDataImageSavePath(ac))// 拍照输出目录
                                    .setImageSpanCount(4)// 列表一行数量
                                    .setSelectionMode(photoNumber == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)// 单选或多选
                                    .setCompressEngine(new MineCompressEngine())// 外部传入图片压缩引擎
                                    .isPreviewImage(true)// 是否可预览图片
                                    .isPreviewVideo(false)// 是否可预览视频
                                    .isPreviewAudio(false)// 是否可预览音频
                                    .isDisplayCamera(true)// 是否显示拍照按钮
                                    .isPreviewFullScreenMode(true) //预览图片显示是否全屏
                                    .isGif(false) // 是否显示gif
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                                        //上传手机相册照片
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // Adds one base64 entry per selected item, in the
                                            // order the result gives them. An empty result still
                                            // pushes isAuth 1 with an empty list.
                                            List<String> list = new ArrayList<>();
                                            for (LocalMedia localMedia : result) {
                                                String filepath;
                                                if (localMedia.isCompressed() && StringUtils.isNotEmpty(localMedia.getCompressPath())) {
                                                    filepath = localMedia.getCompressPath(); //压缩路径
                                                } else {
                                                    filepath = localMedia.getRealPath(); //原图路径
                                                }
                                                list.add(Base64Utils.imageToBase64(filepath));//转为base64加入集合

                                            }
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("isAuth", 1);//授权状态 ,1允许，2拒绝
                                            params.put("photo", list);//base64

                                            StringBuilder builder = new StringBuilder();
                                            builder.append("javascript:")
                                                    .append("pushPhonePhoto" + photoMethodCount)
                                                    .append("(")
                                                    .append(M.toJson(params))
                                                    .append(")");

                                            mWebView.loadUrl(builder.toString());

                                        }

                                        // As with the camera, cancelling the gallery sends no
                                        // reply to the page.
                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, true, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                //未授权
                new DialogBuilder(ac)
                        .title("获取相机与相册权限")
                        .message("快行宝调用相机拍照或相册图片来认证车主、司机、上传运输磅单、添加车辆、反馈信息和扫描运单二维码进行接单")
                        .sureText("好的")
                        .setCancelOnClickListener(v -> {

                        })
                        .setSureOnClickListener(v -> {
                            // Runs the same logic as the already-granted branch above, so any
                            // change to the reply format has to be made in both places.
                            M.getPermission2(ac, isSucceed -> {
                                try {
                                    JSONObject jsonObject01 = new JSONObject(json);
                                    photoMethodCount = jsonObject01.getInt("count");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                //拒绝授权
                                if (!isSucceed) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("isAuth", 2);
                                    map.put("photo", new ArrayList<>());//base64
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("javascript:")
                                            .append("pushPhonePhoto" + photoMethodCount)
                                            .append("(")
                                            .append(M.toJson(map))
                                            .append(")");
                                    mWebView.loadUrl(builder.toString());
                                    return;
                                }

                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    final int type = jsonObject.getInt("type");
                                    int photoNumber = jsonObject.getInt("photoNumber"); //本次选择照片数量
                                    photoMethodCount = jsonObject.getInt("count");//回调方法名后缀
                                    // Same clamping as above: photoNumber 0 becomes 1 before the
                                    // picker settings are derived from it.
                                    photoNumber = photoNumber == 0 ? 1 : photoNumber;

                                    if (type == 0) {
                                        //相机拍照
                                        PictureSelector.create(ac)
                                                .openCamera(SelectMimeType.ofImage())
                                                .setCompressEngine(new MineCompressEngine())
                                                .setOutputCameraDir(FileManager.getAppDataImageSavePath(ac))
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                        // Uses the first camera item only. A null item shows
                                                        // a warning toast and sends the page nothing.
                                                        if (result.size() > 0) {
                                                            LocalMedia media = result.get(0);
                                                            if (media == null) {
                                                                ToastUtil.showWarning("图片获取失败", ac);
                                                                return;
                                                            }
                                                            String filepath;
                                                            if (media.isCompressed() && !M.isEmpty(media.getCompressPath())) {
                                                                filepath = media.getCompressPath(); //压缩路径
                                                            } else {
                                                                filepath = media.getRealPath(); //原图路径
                                                            }
                                                            List<String> list = new ArrayList<>();
                                                            list.add(Base64Utils.imageToBase64(filepath));//转为base64加入集合
                                                            Map<String, Object> map = new HashMap<>();
                                                            map.put("isAuth", 1);//授权状态 ,1允许，2拒绝
                                                            map.put("photo", list);//base64

                                                            StringBuilder builder = new StringBuilder();
                                                            builder.append("javascript:")
                                                                    .append("pushPhonePhoto" + photoMethodCount)
                                                                    .append("(")
                                                                    .append(M.toJson(map))
                                                                    .append(")");

                                                            mWebView.loadUrl(builder.toString());

                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });

                                    } else if (type == 1) {
                                        // Gallery path with the same configuration and reply shape
                                        // as the granted branch, including the intercept that
                                        // reports permissions as held.
                                        PictureSelector.create(ac)
                                                .openGallery(SelectMimeType.ofImage())
                                                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                                                    @Override
                                                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                                                        call.onCall(permissionArray, true);
                                                    }


                                                    @Override
                                                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                                                        return true;
                                                    }
                                                })
                                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 设置竖屏显示
                                                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                                .setMaxSelectNum(photoNumber) // 最大可选择数量
                                                .setMinSelectNum(1) // 最小可选择数量
                                                .setOutputCameraDir(FileManager.getAppDataImageSavePath(ac))// 拍照输出目录
                                                .setImageSpanCount(4)// 列表一行数量
                                                .setSelectionMode(photoNumber == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)// 单选或多选
                                                .setCompressEngine(new MineCompressEngine())// 外部传入图片压缩引擎
                                                .isPreviewImage(true)// 是否可预览图片
                                                .isPreviewVideo(false)// 是否可预览视频
                                                .isPreviewAudio(false)// 是否可预览音频
                                                .isDisplayCamera(true)// 是否显示拍照按钮
                                                .isPreviewFullScreenMode(true) //预览图片显示是否全屏
                                                .isGif(false) // 是否显示gif
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                                    //上传手机相册照片
                                                    @Override
                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                        // Converts each selected file to base64, preferring
                                                        // the compressed path, just as the granted branch
                                                        // does.
                                                        List<String> list = new ArrayList<>();
                                                        for (LocalMedia localMedia : result) {
                                                            String filepath;
                                                            if (localMedia.isCompressed() && StringUtils.isNotEmpty(localMedia.getCompressPath())) {
                                                                filepath = localMedia.getCompressPath(); //压缩路径
                                                            } else {
                                                                filepath = localMedia.getRealPath(); //原图路径
                                                            }
                                                            list.add(Base64Utils.imageToBase64(filepath));//转为base64加入集合

                                                        }
                                                        Map<String, Object> params = new HashMap<>();
                                                        params.put("isAuth", 1);//授权状态 ,1允许，2拒绝
                                                        params.put("photo", list);//base64

                                                        StringBuilder builder = new StringBuilder();
                                                        builder.append("javascript:")
                                                                .append("pushPhonePhoto" + photoMethodCount)
                                                                .append("(")
                                                                .append(M.toJson(params))
                                                                .append(")");

                                                        mWebView.loadUrl(builder.toString());

                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }, true, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                        })
                        .build()
                        .show();
            }
        });

    }

    /**
     * 获取设备信息
     */
    @JavascriptInterface
    public void getDeviceInfo(String json) {
        // brand joins BRAND and MODEL with an underscore, so "brandA" and "modelB" give
        // "brandA_modelB". system is the Android release string, and screen sizes come from
        // ScreenUtils for this activity.
        ac.runOnUiThread(() -> {
            Map<String, Object> map = new HashMap<>();
            map.put("brand", Build.BRAND + "_" + Build.MODEL);//设备品牌名称
            map.put("screenWidth", ScreenUtils.getScreenWidth(ac));//屏幕宽度
            map.put("screenHeight", ScreenUtils.getScreenHeight(ac));//屏幕高度
            map.put("statusBarHeight", ScreenUtils.getStatusBarHeight(ac));//状态栏高度
            map.put("platform", "android");//客户端平台
            map.put("system", Build.VERSION.RELEASE);//操作系统及版本
            map.put("isFirst", UserUtils.getInstance().isUserStatus());//是否第一次安装
            map.put("appVersion", GetVersionInfoUtils.getVersionName(ac));//APP版本号
            map.put("deviceId",ResourcesUtil.getDeviceId());//设备号
            WebParamsUtils.getParams(mWebView, JsFunctionName.pushDeviceInfo, map);
        });

    }

    /**
     * 点击图片放大
     */
    @JavascriptInterface
    public void largerPicture(String json) {
        // Reads only "img". Without that key, or with bad JSON, nothing is shown. A fresh
        // ImageView is created for each call and handed to ImageUtils.showImageViewPopup with the
        // path.
        ac.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("img")) {
                    String path = jsonObject.getString("img");
                    ImageView imageView = new ImageView(ac);
                    ImageUtils.showImageViewPopup(ac, imageView, path);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

    }


    //跳转我的子页面
    @JavascriptInterface
    public void loadMeSubPage(String json) {

        // Maps a page number to a screen. Most cases set cls, which is started once after the
        // switch. Cases 8, 13, 15 and 16 start their own target and leave cls null. An unknown
        // number or a missing "page" key opens nothing.
        ac.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("page")) {
                    final int page = jsonObject.getInt("page");
                    Class cls = null;
                    switch (page) {
                        case 1://基础信息
                            cls = BasicInfoManageActivity.class;
                            break;
                        case 2: //钱包
                            // UserUtils.isAddBank is a static flag. It becomes true only when
                            // content equals "addBank" and false when content is absent. Any other
                            // content value leaves whatever an earlier call stored.
                            if (jsonObject.has("content")) {
                                final String content = jsonObject.getString("content");
                                if ("addBank".equals(content)) {
                                    UserUtils.isAddBank = true;//添加银行卡
                                }
                            } else {
                                UserUtils.isAddBank = false;
                            }
                            cls = MyWalletActivity.class;
                            break;
                        case 3://常跑线路
                            cls = RegularRunningLineActivity.class;
                            break;
                        case 4://司机认证
                            cls = DriverAuthActivity.class;
                            break;
                        case 5://车主认证
                            cls = PersonalCarOwnerAuthActivity.class;
                            break;
                        case 6://我的车辆
                            cls = MyCarActivity.class;
                            break;
                        case 7://我的司机
                            cls = MyDriverActivity.class;
                            break;
                        case 8://加油卡
                            // Opens a page bundled in the app's assets inside WebViewActivity,
                            // passed under the "webview_url" extra.
                            ac.startActivity(new Intent(ac, WebViewActivity.class)
                                    .putExtra("webview_url", "file:///android_asset/oil.html")
                            );
                            break;
                        case 9://收发货订单
                            cls = ReceivedGoodsOrderItemActivity.class;
                            break;
                        case 10://通讯录
                            cls = AddressBookActivity.class;
                            break;
                        case 11://客服中心
                            cls = CustomerServiceCenterActivity.class;
                            break;
                        case 12://设置
                            cls = SettingActivity.class;
                            break;
                        case 13://操作说明
                            // The toolbar title comes from the operation_manual string resource,
                            // and the fixed manual address is opened through
                            // WebParamsUtils.intentWebPager.
                            Map<String, Object> ruleMaps = new HashMap<>();
                            ruleMaps.put("toolbar_title", ac.getResources().getString(R.string.operation_manual));

                            WebParamsUtils.intentWebPager(ac, "https://docs.example/doc/operation-manual", ruleMaps);
                            break;
                        case 14://环境切换
                            cls = EnvironmentActivity.class;
                            break;
                        case 15://电子运输合同
                            // Without a "url" key an empty string is passed as the contract page
                            // address.
                            String url = "";
                            if (jsonObject.has("url")) {
                                url = jsonObject.getString("url");
                            }
                            ac.startActivity(new Intent(ac, DriverContractWebActivity.class)
                                    .putExtra("webview_url", url)
                            );
                            break;

                        case 16://外部打开链接
                            String url1 = "";
                            if (jsonObject.has("url")) {
                                url1 = jsonObject.getString("url");
                            }
                            // Hands the link to another app with FLAG_ACTIVITY_NEW_TASK. If no app
                            // can handle it, ActivityNotFoundException is caught and a toast is
                            // shown instead.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(url1));
                            try {
                                ac.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                ToastUtil.show("未检测到可打开该链接的应用", ac);
                            }
                            break;
                    }

                    if (cls != null) {
                        ac.startActivity(new Intent(ac, cls));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        });

    }


    @JavascriptInterface
    public void openBrowser(String params) {
        // The mere presence of "inApp", whatever its value, selects the in-app manual page, and
        // "url" is ignored in that branch; title defaults to an empty string. Otherwise "url" is
        // required, and a missing one is printed as a JSONException with nothing opened.
        ac.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("inApp")) {
                    //app内打开，只打开运营手册
                    Map<String, Object> ruleMaps = new HashMap<>();
                    String title = "";

                    if (jsonObject.has("title")) {
                        title = jsonObject.getString("title");
                    }

                    ruleMaps.put("toolbar_title", title);
                    WebParamsUtils.intentWebPager(ac, "https://docs.example/doc/operation-manual", ruleMaps);
                } else {
                    String url = jsonObject.getString("url");
                    //APP外打开  传统浏览器打开
                    // 创建Intent，关联到调用者
                    Intent intent = new Intent();
                    // 设置Action为 Intent.ACTION_VIEW，表示查看动作
                    intent.setAction(Intent.ACTION_VIEW);
                    // 设置Data为将要查看的网页的URL
                    intent.setData(Uri.parse(url));
                    // 判断是否有可用的应用（此处为浏览器）
                    if (intent.resolveActivity(ac.getPackageManager()) != null) {
                        // 使用createChooser展示出所有可用的浏览器
                        Intent chooser = Intent.createChooser(intent, "请选择浏览器");
                        // Shown only after resolveActivity finds a handler, and as a chooser, so
                        // the user picks among installed browsers every time.
                        ac.startActivity(chooser);
                    } else {
                        ToastUtil.show("未检测到手机内浏览器应用", ac);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 复制文本
     */
    @JavascriptInterface
    public void copyInfo(String params) {
        // Copies the "content" value as plain text labelled "Label" and runs on the calling
        // thread. A missing key or bad JSON is printed, with no copy and no toast.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String copyInfo = jsonObject.getString("content");
            ClipboardManager cm = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", copyInfo);
            cm.setPrimaryClip(mClipData);
            ToastUtil.showSuccess("复制成功！", ac);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * 复制文本
     */
    @JavascriptInterface
    public void copyContent(String params) {
        // Same as copyInfo except that it reads the "number" key.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String copyInfo = jsonObject.getString("number");
            ClipboardManager cm = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", copyInfo);
            cm.setPrimaryClip(mClipData);
            ToastUtil.showSuccess("复制成功！", ac);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 分享到微信
     */

    @JavascriptInterface
    public void shareToWeixin(String params) {
        // Both "image" (a base64 image) and "type" are required; either missing is printed and
        // nothing is shared. The image is decoded to a bitmap by WxUtils, and type is passed
        // through unchanged.
        try {
            JSONObject jsonObject = new JSONObject(params);

            String base64Image = jsonObject.getString("image");
            String type = jsonObject.getString("type");
            WxUtils.getInstance().shareImage(WxUtils.getInstance().base64ToBitmap(base64Image), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    //打开app原生微信支付
    @JavascriptInterface
    public void openWeChatPay(String params) {
        // All seven keys are required, and a missing one is printed with no payment started. Each
        // value is read as a string and copied under the same name, except that the incoming
        // "sign" goes into a local variable first. Android's JSONObject.getString turns numbers
        // into text, so {"timeStamp":12345} becomes "12345".
        try {

            JSONObject jsonObject = new JSONObject(params);

            String prepayId = jsonObject.getString("prepayId");
            String partnerId = jsonObject.getString("partnerId");
            String appId = jsonObject.getString("appId");
            String packageValue = jsonObject.getString("packageValue");
            String nonceStr = jsonObject.getString("nonceStr");
            String timeStamp = jsonObject.getString("timeStamp");
            String paySign = jsonObject.getString("sign");

            Map<String, String> payMap = new HashMap<>();
            payMap.put("prepayId", prepayId);
            payMap.put("partnerId", partnerId);
            payMap.put("appId", appId);
            payMap.put("packageValue", packageValue);
            payMap.put("nonceStr", nonceStr);
            payMap.put("timeStamp", timeStamp);
            payMap.put("sign", paySign);//签名
            WxUtils.getInstance().startWXPay(payMap);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Fails fast with a NullPointerException whose message points to setBaseAc. Only
     * finishActivity, showToast and showLoading(String) call it; the other methods dereference ac
     * without this check.
     */
    private void checkAcEmpty() {
        Objects.requireNonNull(this.ac, "activity为null，调用setBaseAc()");
    }

}
