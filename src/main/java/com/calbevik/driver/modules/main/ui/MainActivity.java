/*
 * Hosts the driver app's single web-page tab and coordinates the work around it: privacy consent,
 * third-party SDK start-up, version and account checks on resume, PDF picking, and an app-link
 * flow for order check-in. Until the stored user status is cleared by accepting the privacy
 * dialog, incoming link intents are parked in applinkIntent and neither the fragment nor the SDKs
 * are set up. After consent, the same setup runs from initData or from the dialog's onSure. An app
 * link with an orderId, or a device-fingerprint match, goes through the presenter to
 * getDetailById, then getOrderItemDetailsByOpenSuccess, which records a check-in and starts or
 * stops trip reporting, and finally handleApplinkCallback, which finishes the activity or opens a
 * partner callback URL. The applink fields and thirdPartyOrderBean carry state between these
 * asynchronous callbacks, and notifyApplinkStatus tells the page which numbered step, 1 to 4, has
 * been reached.
 */
package com.calbevik.driver.modules.main.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.calbevik.driver.DebugUtils;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.bean.UpdateManagerBean;
import com.calbevik.driver.core.http.api.API;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.core.manage.DataManager;
import com.calbevik.driver.core.manage.ImageUploadHelper;
import com.calbevik.driver.core.manage.LocationManager;
import com.calbevik.driver.core.manage.UpdateManager;
import com.calbevik.driver.event.OpenWebPageEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.keeplive.KeepLiveUtils;
import com.calbevik.driver.modules.ad.AMPSAdHelper;
import com.calbevik.driver.modules.ad.AdSwitchHelper;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.adapter.MainAdapter;
import com.calbevik.driver.modules.main.bean.AuthAndisAddCarBean;
import com.calbevik.driver.modules.main.bean.FindByGroupAndCodesEntity;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.main.bean.ThirdPartyOrderBean;
import com.calbevik.driver.modules.main.bean.UnReadMessageCountBean;
import com.calbevik.driver.modules.main.contract.MainContract;
import com.calbevik.driver.modules.main.presenter.MainPresenter;
import com.calbevik.driver.modules.rong.FakePush;
import com.calbevik.driver.modules.web.WebPageFragment;
import com.calbevik.driver.service.AliveService;
import com.calbevik.driver.utils.AppLogUtil;
import com.calbevik.driver.utils.GetFilePathFromUri;
import com.calbevik.driver.utils.GetVersionInfoUtils;
import com.calbevik.driver.utils.IMManager;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.utils.WxUtils;
import com.calbevik.driver.views.BaseDialog;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ChannelUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.utils.permissions.OnPermissionCallback;
import com.calbevik.hfdlib.utils.permissions.XXPermissions;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.calbevik.hfdlib.views.PrivacyDialog;
import com.lxj.xpopup.XPopup;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    private static final String TAG = "MainActivity";


    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Index of the page, restored in initView from "current_fragment_key" and passed to the
     * fragment through setIndex. It is saved again in onSaveInstanceState, but nothing in this
     * class changes it after the restore, so it stays 0 on a fresh start.
     */
    private int mCurrentItem = 0;

    //fragment容器
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created on the first result that reports a newer version and then reused. Keeping it lets
     * isShowing stop a second update dialog and lets the auth prompt step aside while an update
     * dialog is open.
     */
    private UpdateManager updateManager;

    /**
     * Guards openServeEvent so the permission request and the keep-alive start run once. Only
     * stopHandleMessageService, called on logout, sets it back to false.
     */
    private Boolean isOpenServe = false;
    private DebugUtils debugUtils;
    /**
     * Null until the consent setup creates the page, so the link-status calls check it first and
     * link handling can still run before the page exists.
     */
    private WebPageFragment webPageFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getPushMessage(intent);
        M.log("APP通信-onNewIntent", intent);
        if (UserUtils.getInstance().isUserStatus()) {
            //没有同意隐私协议，保存 Intent
            applinkIntent = intent;
        } else {
            //已经同意隐私协议了，待网页加载页面
            if (webPageFragment != null) {
                // 等待 Fragment 的 WebView 页面加载完成后再处理其他回调
                webPageFragment.runWhenPageLoaded(() -> handleAppLink(intent));
            } else {
                handleAppLink(intent);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        M.log("APP通信-onNewIntent", intent);
        if (UserUtils.getInstance().isUserStatus()) {
            applinkIntent = intent;
        } else {
            //已经同意隐私协议了，待网页加载页面
            if (webPageFragment != null) {
                // 等待 Fragment 的 WebView 页面加载完成后再处理其他回调
                webPageFragment.runWhenPageLoaded(() -> handleAppLink(getIntent()));
            } else {
                handleAppLink(intent);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only a recreated activity has saved state; the key must match the one written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            mCurrentItem = savedInstanceState.getInt("current_fragment_key", 0);
        }
    }

    /**
     * Treats an intent as a message notice only when it has both a data Uri and a non-empty
     * "intent_push_main" extra. Every other intent, including a plain app link without that extra,
     * goes to FakePush.
     */
    private void getPushMessage(Intent intent) {
        //外部通信，外部通信携带 Uri 数据
        if (intent.getData() != null && StringUtils.isNotEmpty(intent.getStringExtra("intent_push_main"))) {
            new DialogBuilder(this).title("您有新的消息请注意查收")
                    .message("您有一条新的通知消息，请在消息中查看！")
                    .cancelText("忽略").sureText("查看").setSureOnClickListener(v -> startActivity(new Intent(MainActivity.this, MessageActivity.class)));
        } else {
            //其他推送交由 FakePush 处理
            new FakePush().handleEvent(intent);
        }
    }

    /**
     * Starts the KeepLive API with the Application context rather than the activity; initThreeSdk
     * calls it on the calling thread.
     */
    private void initNetInfo() {
        KeepLiveUtils.getInstance().apiInit(MainActivity.this.getApplication());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_fragment_key", mCurrentItem);
    }


    @Override
    protected void initListener() {
    }

    /**
     * Holds a link intent received before consent, and onSure replays it after the page loads. It
     * starts as an empty Intent whose data is null, so the replay returns at once when no link
     * came in.
     */
    private Intent applinkIntent = new Intent();

    @Override
    protected void initData() {
        //未同意隐私协议时先弹出隐私协议
        if (UserUtils.getInstance().isUserStatus()) {
            showDialogPrivacyProtocol();
        } else {
            IMManager.getInstance().init();
            //外部通信，外部通信携带 Uri 数据
            getPushMessage(getIntent());
            M.openAndroidLStyle(this);
            // The assignment inside add makes the field and the adapter's list refer to the same
            // fragment, which onBackPressed and the link code rely on.
            fragmentList.add(webPageFragment = WebPageFragment.newInstance(false));
            webPageFragment.setIndex(mCurrentItem);
            MainAdapter mainAdapter = new MainAdapter(getSupportFragmentManager(), fragmentList);
            vpContent.setAdapter(mainAdapter);
            initThreeSdk();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigates the web history first and leaves the activity only when the page cannot
        // go back any further.
        if (webPageFragment.isCanBack()) {
            webPageFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void currentItemChangeListener(int item) {

    }


    @Override
    public void getAppVersionControlSuccess(UpdateManagerBean managerBean) {
        //应用版本控制
        if (managerBean != null && StringUtils.isNotEmpty(managerBean.getAppVersionCode() + "")) {
            int serviceVersion = managerBean.getAppVersionCode();
            int localVersion = GetVersionInfoUtils.getVersionCode(this);
            // Only a strictly higher server code prompts. For example, server 120 against
            // installed 118 shows the dialog, while 118 or lower does nothing.
            if (serviceVersion > localVersion) {
                //需要更新
                if (updateManager == null) {
                    updateManager = new UpdateManager(this);
                }
                //弹窗已经显示，不再重复显示
                if (updateManager.isShowing()) {
                    return;
                }
                updateManager.showDialogUpdate(managerBean);
            }
        }
    }

    @Override
    public void getUserIdcardAuthOrCarAuthSuccess(AuthAndisAddCarBean authAndisAddCarBean) {
        //更新弹窗显示时不再弹出认证提示
        if (updateManager != null && updateManager.isShowing()) {
            return;
        }
        // The identity check comes first. The vehicle prompt appears only when isUserAuth is false
        // and isVehicleCertification is true; the two BaseDialog calls pass 2 and 3 as their last
        // argument.
        if (authAndisAddCarBean.isUserAuth()) {
            new BaseDialog(this, "友好提示", "您当前还未进行司机或个人车队长认证，暂不可进行运输业务，建议您先去认证。", "返回", "立即认证", 2).show();
        } else if (authAndisAddCarBean.isVehicleCertification()) {
            new BaseDialog(this, "友好提示", "您当前还未进行添加车辆操作，暂不可进行运输业务，建议您先去添加车辆。", "返回", "添加车辆", 3).show();
        }
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        // Caches the refreshed profile. onResume reads it on later resumes to tag crash reports.
        UserUtils.getInstance().saveUserInfo(userBean);
    }

    @Override
    public void unReadCountSuccess(UnReadMessageCountBean beanList) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //版本检查
        if (UserUtils.getInstance().isUserStatus()) {
            return;
        }
        mPresenter.getAppVersionControl(false);
        if (UserUtils.getInstance().isLogin()) {
            UserBean userInfo = UserUtils.getInstance().getUserInfo();
            // Crash reports are tagged as name and id joined by a tilde, for example "Wang~42".
            CrashReport.setUserId(this, userInfo.getName() + "~" + userInfo.getUserId());
            mPresenter.getUserInfo();
            // Its result reaches findByGroupAndCodesSuccess, which compares the web version with
            // the stored one.
            mPresenter.findByGroupAndCodes();
        }
    }

    /**
     * The two protocol callbacks open the agreements in WebViewActivity, onReplace reopens this
     * same dialog, and onSure runs the deferred setup.
     */
    public void showDialogPrivacyProtocol() {
        PrivacyDialog privacyDialog = new PrivacyDialog(MainActivity.this).setOnDialogListener(new PrivacyDialog.OnDialogClickListener() {
            @Override
            public void onUserProtocol() {
                startActivity(new Intent(MainActivity.this, WebViewActivity.class).putExtra("webview_url", API.URL_DRIVER_REGISTER));
            }

            @Override
            public void onPrivacyProtocol() {
                startActivity(new Intent(MainActivity.this, WebViewActivity.class).putExtra("webview_url", API.URL_PRIVACY_POLICY));
            }

            @Override
            public void onSure() {
                IMManager.getInstance().init();
                //外部通信，外部通信携带 Uri 数据
                getPushMessage(getIntent());
                M.openAndroidLStyle(MainActivity.this);
                fragmentList.add(webPageFragment = WebPageFragment.newInstance(false));
                // 同意前收到的链接，待网页加载完成后处理
                webPageFragment.runWhenPageLoaded(() -> handleAppLink(applinkIntent));
                webPageFragment.setIndex(mCurrentItem);
                MainAdapter mainAdapter = new MainAdapter(getSupportFragmentManager(), fragmentList);
                vpContent.setAdapter(mainAdapter);
                // Needed here because onResume returned early while consent was pending.
                mPresenter.getAppVersionControl(false);
                // Clearing the status makes later launches, resumes and link intents take the
                // consented paths.
                UserUtils.getInstance().setUserStatus(false);
                initThreeSdk();
                // Sends screen, locale and timezone data for fingerprint matching, which may
                // return a third-party order through fingerprintMatchSuccess. In this class it is
                // only triggered right after consent.
                getDeviceInfo(MainActivity.this);
            }

            @Override
            public void onReplace() {
                showDialogPrivacyProtocol();
            }
        });
        privacyDialog.show();
    }

    /**
     * Starts the IM, crash-reporting, channel and ad SDKs on a background thread, and everything
     * after the thread block on the calling thread.
     */
    private void initThreeSdk() {
        //在新线程中初始化第三方 SDK
        new Thread(() -> {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            //IM 注册
            IMManager.getInstance().register();
            // Crash reporting runs in debug mode whenever the build is not pointed at the online
            // environment.
            CrashReport.initCrashReport(getApplicationContext(), ApiConstants.getBaseBuglyId(), !ApiConstants.isOnLine);
            String channel = ChannelUtils.getChannel(getApplication());
            M.log("多渠道打包", channel + " ~~ ");
            CrashReport.setAppChannel(getApplication(), channel);

            // The switch is read before fetchRemoteSwitch is called, so this start uses whatever
            // value was stored before the fetch.
            if (AdSwitchHelper.isRemoteSwitchOn()) {
                //广告 SDK 初始化
                AMPSAdHelper.init(getApplication());
            }
            AdSwitchHelper.fetchRemoteSwitch();

            XPopup.setIsLightStatusBar(true);
        }).start();
        //KeepLive 初始化
        {
            initNetInfo();
        }
        //百度云sdk初始化
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                result.getAccessToken();
                M.log("BaiduyunSDk_Success", "百度云sdk初始化获取成功");
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError子类SDKError对象
                M.log("BaiduyunSDk_Error", "百度云sdk初始化获取失败：" + error.getErrorCode());
            }
        }, this);

        // Called before the stored-order check below, which may start location tracking.
        LocationManager.getInstance().updatePrivacy(this);

        // A stored order means a trip was left in progress. apiAuth is called with type "4" and
        // empty coordinates, and location tracking restarts without any new link.
        if (KeepLiveUtils.getInstance().getOrder(this) != null) {
            KeepLiveUtils.getInstance().apiAuth(this, "4", "", "");
            KeepLiveUtils.getInstance().startLocation(this);
        }

        if (UserUtils.getInstance().isLogin()) {
            startHandleMessageService();
        }
        //初始化微信 API
        WxUtils.getInstance().initWxApi(this);
    }

    @Override
    public void handleOrderItemListSuccess() {

    }

    @Override
    public void handleLogoutSuccess() {
        super.handleLogoutSuccess();
        KeepLiveUtils.getInstance().apiPause(this);

        stopHandleMessageService();
    }

    @Override
    public void handleLoginSuccess() {
        // apiRestart resumes the KeepLive reporting that handleLogoutSuccess paused.
        super.handleLoginSuccess();
        KeepLiveUtils.getInstance().apiRestart(this);
        startHandleMessageService();
    }

    @Override
    public void openServeEvent() {
        M.log("查查看状态吧", isOpenServe);
        if (isOpenServe) return;
        isOpenServe = true;
        // Wraps the listener-based permission call in an Observable so success and failure reach
        // one subscriber; the subscription is handed to addDisposable.
        addDisposable(Observable.create(emitter -> {
            M.getPermission(MainActivity.this, new M.OnPermissionListener() {
                @Override
                public void onSuccess() {
                    emitter.onNext(true);
                    emitter.onComplete();
                }

                @Override
                public void onFail() {
                    emitter.onError(new Exception("权限异常"));
                }
            }, false, M.permissionLocation);
        }).subscribe(aBoolean -> {
            M.log("startHandleMessageService", "开始保活");
            AliveService.start(MainActivity.this);
        }, error -> M.log(TAG, "startHandleMessageService error: " + error)));
    }

    private void startHandleMessageService() {
    }

    private void stopHandleMessageService() {
        isOpenServe = false;
        AliveService.stop(MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void findByGroupAndCodesSuccess(boolean isSuccess, List<FindByGroupAndCodesEntity> data) {
        // Only the first entry's value is used. A first value ever, or any change from the stored
        // one, is saved and posts RefreshOrderListEvent, while the same value does nothing. For
        // example, stored "1.2" and server "1.3" give a save and a refresh.
        if (isSuccess && !M.checkNullEmpty(data)) {
            String driverWebVersion = data.get(0).getValue();
            if (M.isEmpty(UserUtils.getInstance().getString("DriverWebVersion"))) {
                UserUtils.getInstance().setString("DriverWebVersion", driverWebVersion);
                EventBus.getDefault().post(new RefreshOrderListEvent());
            } else {
                if (!driverWebVersion.equals(UserUtils.getInstance().getString("DriverWebVersion"))) {
                    UserUtils.getInstance().setString("DriverWebVersion", driverWebVersion);
                    EventBus.getDefault().post(new RefreshOrderListEvent());
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 523 is the PDF picker. Other codes and cancelled picks are ignored.
        if (requestCode == 523 && resultCode == RESULT_OK) {
            // 选择PDF文件成功
            Uri pdfUri = data.getData();
            handleSelectedFile(pdfUri);
        }
    }


    /**
     * Reads the file into one array sized by its length and returns it Base64-encoded. With the
     * DEFAULT flag the output is broken into lines.
     */
    public static String encodePDFToBase64(File fileName) throws IOException {

        FileInputStream fis = new FileInputStream(fileName);
        byte[] bt = new byte[(int) fileName.length()];
        fis.read(bt);
        fis.close();
        return Base64.encodeToString(bt, Base64.DEFAULT);
    }

    /**
     * With a resolved local path, the file goes to the web page inline as Base64. With an empty
     * path, it is uploaded to storage and the page receives the returned URL instead.
     */
    private void handleSelectedFile(Uri uri) {
        String path = GetFilePathFromUri.getFileAbsolutePath(MyApplicationLike.getContext(), uri);
        if (path.length() > 0) {
            //判断选中的是不是pdf
            if (!path.contains(".pdf")) {
                ToastUtil.show("请选择PDF格式的文件", this);
                return;
            }
            // The last path segment becomes the name; for example, "/sdcard/Download/bill.pdf"
            // gives "bill.pdf".
            String[] pathNameArr = path.split("/");
            String pathName = pathNameArr[pathNameArr.length - 1];
            File pdfFile = new File(path);
            try {
                String pdfValue = encodePDFToBase64(pdfFile);
                Map<String, Object> param = new HashMap<String, Object>(); // 创建一个空的 Map 对象
                param.put("url", pdfValue); // 将 key-value 键值对添加到 Map 中
                param.put("name", pathName); // 将 key-value 键值对添加到 Map 中
                // The page gets type "pdf" with the Base64 content under "url" and the file name
                // under "name". An IOException leaves the page without any event.
                EventBus.getDefault().post(new OpenWebPageEvent("pdf", param));
            } catch (IOException e) {
            }
        } else {
            //未获取到文件路径，走上传流程
            addDisposable(Observable.just(path).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(image -> {
                        try {
                            //获取上传签名并缓存
                            URL url = new URL(ImageUploadHelper.getStsServerUrl());
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            String string = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
                            org.json.JSONObject jsonObj = new org.json.JSONObject(string);
                            String signature_json = jsonObj.getString("data");
                            UserUtils.getInstance().setString("sp_oss_signature_json", signature_json);
                            return signature_json;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(s -> ImageUploadHelper.uploadPDF(MainActivity.this, s, path, new ImageUploadHelper.OnOssUpLoadListener() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                        }

                        @Override
                        public void onSuccess(String url) {
                            M.log("lailailai-1", url);
                            ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());
                            Map<String, Object> param = new HashMap<String, Object>(); // 创建一个空的 Map 对象
                            param.put("url", url); // 将 key-value 键值对添加到 Map 中
                            // Unlike the inline branch, the page gets only the uploaded URL, with
                            // no "name".
                            EventBus.getDefault().post(new OpenWebPageEvent("pdf", param));
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                        }

                        @Override
                        public void onError() {
                            ToastUtil.showError("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());
                        }
                    })));
        }
    }

    /**
     * Returns the DATA column of the first matching row, or null when the cursor is null or empty.
     * The cursor is closed in the finally block on every path.
     */
    private String getDataColumn(Context context, Uri uri, String selection) {
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                // 获取PDF文件路径
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Builds screen size in dp, locale, timezone offset, platform and OS version, sends them to
     * fingerprintMatch, and returns them with the current time added.
     */
    private Map<String, Object> getDeviceInfo(Context context) {
        Map<String, Object> deviceInfo = new HashMap<>();
        float density = context.getResources().getDisplayMetrics().density;

        android.view.WindowManager windowManager = (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth;
        int screenHeight;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Pixels divided by density give dp, truncated. For example, 1080 px at density 2.75
            // becomes 392.
            screenWidth = (int) (windowManager.getCurrentWindowMetrics().getBounds().width() / density);
            screenHeight = (int) (windowManager.getCurrentWindowMetrics().getBounds().height() / density);
        } else {
            android.graphics.Point screenSize = new android.graphics.Point();
            windowManager.getDefaultDisplay().getRealSize(screenSize);
            screenWidth = (int) (screenSize.x / density);
            screenHeight = (int) (screenSize.y / density);
        }

        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        language = language + "-" + country;

        // Minutes, with the sign inverted in the style of JavaScript's getTimezoneOffset. For
        // example, UTC+8 is 28,800,000 ms, divided by 60000 gives 480, and the result is -480.
        int timezoneOffset = -(java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
        String platform = "Android";
        String osVersion = Build.VERSION.RELEASE;
        // 处理成只有大版本和小版本的字符串，例如 "11.0"
        String[] versionParts = osVersion.split("\\.");
        if (versionParts.length > 1) {
            osVersion = versionParts[0] + "." + versionParts[1];
        }

        long currentTime = System.currentTimeMillis();

        deviceInfo.put("screenWidth", screenWidth);
        deviceInfo.put("screenHeight", screenHeight);
        deviceInfo.put("language", language);
        deviceInfo.put("timezoneOffset", timezoneOffset);
        deviceInfo.put("platform", platform);
        deviceInfo.put("osVersion", osVersion);
        deviceInfo.put("currentTime", currentTime);

        // currentTime is the only collected value left out of the fingerprint request.
        mPresenter.fingerprintMatch(language, osVersion, platform, screenHeight, screenWidth, timezoneOffset);


        return deviceInfo;
    }

    /**
     * State of the link being processed. handleAppLink resets it for each link with data, and the
     * later callbacks read it to build status notices and the callback URL.
     */
    private String applinkType = "";
    private String applinkOrderId = "";
    private String applinkFrom = "";
    private ThirdPartyOrderBean thirdPartyOrderBean;

    //applink处理
    private void handleAppLink(Intent intent) {
        Uri data = intent.getData();

        if (data == null) {
            return;
        }
        applinkType = "";
        applinkOrderId = "";
        applinkFrom = "";
        thirdPartyOrderBean = null;
        String orderItemId = data.getQueryParameter("orderId");
        String type = data.getQueryParameter("type");
        String from = data.getQueryParameter("from");

        String scheme = data.getScheme();
        String schemeStr = "";
        if ("hfdriver".equals(scheme)) {
            schemeStr = "scheme";
        } else if ("https".equals(scheme)) {
            schemeStr = "appLinks";
        }
        // Chooses the branch in getOrderItemDetailsByOpenSuccess. "1" saves the order and starts
        // location, "2" checks in and stops reporting if it is the saved order, and any other
        // value ends after the step 2 notice.
        applinkType = type;
        //记录访问来源
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("project", "driverAndroid");
            jsonObject.put("type", "event");
            jsonObject.put("typeEnum", "用户事件");
            jsonObject.put("name", "AppLinks");
            jsonObject.put("detail", "来源与类型" + schemeStr + "-" + type);
            jsonObject.put("hasAbnormal", "否");
            AppLogUtil.addAppLog(jsonObject);
        } catch (Exception ex) {
        }

        // A link without an orderId is only logged. The cleared state stays cleared, apart from
        // the type just set.
        if (orderItemId == null || orderItemId.trim().isEmpty()) {
            return;
        }
        try {
            applinkOrderId = orderItemId;
            applinkFrom = from == null ? "" : from;
            if (webPageFragment != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("step", "1");
                param.put("type", type == null ? "" : type);
                param.put("orderId", applinkOrderId);
                param.put("result", "success");
                param.put("from", applinkFrom == null ? "" : applinkFrom);
                webPageFragment.notifyApplinkStatus(param);
            }
            //指纹查询
            mPresenter.fingerprintQuery(orderItemId, from == null ? "" : from);
        } catch (NumberFormatException e) {
            return;
        }


    }

    /**
     * Fetches order details only with location access. When fine, coarse and background location
     * are all granted, it fetches at once. Otherwise a non-cancelable dialog explains the need and
     * requests all three.
     */
    private void getDetailById(long itemId) {
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION) || !XXPermissions.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION) || !XXPermissions.isGranted(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            new DialogBuilder(this).title("")
                    .message("为响应国家监管要求，您在运输期间需保持开启手机的位置信息权限，开启时请务必选择“始终允许”且打开“精确位置”")
                    .setMessageGravity(Gravity.START).sureText("好的").setCancelable(false).setCanceledOnTouchOutside(false).setSureOnClickListener(v -> XXPermissions.with(MainActivity.this)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    // On a partial grant with fine or coarse but not background,
                                    // details are still fetched and a dialog offers the app
                                    // settings page. With neither granted, it goes straight to
                                    // settings and no details are fetched, so the link flow stops.
                                    if (allGranted) {
                                        mPresenter.getOrderItemDetailsByOpen(itemId, true);
                                        // 用户已经同意该权限
                                    } else {
                                        // 用户未授予全部权限
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("project", "driverAndroid");
                                            jsonObject.put("type", "event");
                                            jsonObject.put("typeEnum", "用户事件");
                                            jsonObject.put("name", "AppLinks");
                                            jsonObject.put("detail", "用户未授权位置权限");
                                            jsonObject.put("hasAbnormal", "否");
                                            AppLogUtil.addAppLog(jsonObject);
                                        } catch (Exception ex) {
                                        }
                                        boolean isGrantLocation = false;
                                        if (XXPermissions.isGranted(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) || XXPermissions.isGranted(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                            isGrantLocation = true;
                                        }
                                        if (isGrantLocation) {
                                            mPresenter.getOrderItemDetailsByOpen(itemId, true);
                                            new DialogBuilder(MainActivity.this)
                                                    .title("友好提示")
                                                    .message("您未开启“始终允许”定位权限，可能影响运输期间的轨迹上报。建议前往设置开启“始终允许”。")
                                                    .cancelText("知道了").sureText("去设置")
                                                    .setSureOnClickListener(v1 -> {
                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                        intent.setData(uri);
                                                        startActivity(intent);
                                                    }).build().show();
                                        } else {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                                }
                            })).build().show();
        } else {
            mPresenter.getOrderItemDetailsByOpen(itemId, true);
        }
    }

    @Override
    public void getOrderItemDetailsByOpenSuccess(OrderItemBean orderItemBean) {
        M.log("APP通信", "获取详情");
        if (webPageFragment != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("step", "2");
            param.put("type", applinkType == null ? "" : applinkType);
            param.put("result", "success");
            param.put("from", applinkFrom == null ? "" : applinkFrom);
            webPageFragment.notifyApplinkStatus(param);
        }
        // Order id of the trip KeepLive has stored, or empty when none is stored. The type "2"
        // branch compares it with this order.
        String baseId = "";
        if (KeepLiveUtils.getInstance().getOrder(this) != null) {
            baseId = KeepLiveUtils.getInstance().getOrder(this).getOrderItemId();
        }
        if (applinkType != null && "2".equals(applinkType)) {
            String finalBaseId = baseId;
            LocationManager.getInstance().getLocation(this, (isSuccess, aMapLocation) -> {
                String lat = isSuccess && aMapLocation != null ? String.valueOf(aMapLocation.getLatitude()) : "";
                String lng = isSuccess && aMapLocation != null ? String.valueOf(aMapLocation.getLongitude()) : "";
                String address = isSuccess && aMapLocation != null ? aMapLocation.getAddress() : "";

                // The comparison is made as strings; for example, a saved "5123" matches an order
                // with id 5123. Any other order is checked in without stopping the current
                // reporting.
                if (finalBaseId != null && finalBaseId.equals(orderItemBean.getId() + "")) {
                    //当前保存的运单与该订单一致时停止上报
                    KeepLiveUtils.getInstance().apiStop(this, lat, lng);
                    KeepLiveUtils.getInstance().stopLocation();
                }

                Map<String, String> punchMap = new HashMap<>();
                punchMap.put("checkInAddress", address);
                punchMap.put("checkInLat", lat);
                punchMap.put("checkInLon", lng);
                // checkInSource is "2" in both branches. checkInType is "4" for the type "2"
                // check-in here and "3" for type "1" below.
                punchMap.put("checkInSource", "2");
                punchMap.put("checkInType", "4");
                punchMap.put("orderItemId", orderItemBean.getId() + "");
                DataManager.getInstance().punchingCardRecordAddByDriver(punchMap).compose(RxUtils.SchedulerTransformer()).subscribe(o -> {
                    if (webPageFragment != null) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("step", "3");
                        param.put("type", "2");
                        param.put("result", "success");
                        param.put("orderId", orderItemBean.getId() + "");
                        param.put("from", applinkFrom == null ? "" : applinkFrom);
                        webPageFragment.notifyApplinkStatus(param);
                    }
                    // Only a successful check-in reaches handleApplinkCallback. A failure sends
                    // step 3 with the failure text, and the flow ends there.
                    handleApplinkCallback();
                }, throwable -> {
                    M.log("APP通信-打卡失败", throwable.getMessage());
                    if (webPageFragment != null) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("step", "3");
                        param.put("type", "2");
                        param.put("result", "打卡失败");
                        param.put("orderId", orderItemBean.getId() + "");
                        param.put("from", applinkFrom == null ? "" : applinkFrom);
                        webPageFragment.notifyApplinkStatus(param);
                    }
                });
            });
        } else if (applinkType != null && "1".equals(applinkType)) {
            // Builds the order record that KeepLive stores. While it stays stored, initThreeSdk on
            // a later start finds it and restarts location.
            KeepLiveUtils.OrderApiBean apiBean = new KeepLiveUtils.OrderApiBean();
            apiBean.setOrderItemId(orderItemBean.getId() + "");
            apiBean.setBaseId(orderItemBean.getBaseId());
            apiBean.setCarId(orderItemBean.getCarId() + "");
            apiBean.setUserId(orderItemBean.getDriverId() + "");
            apiBean.setRemark("");
            apiBean.setCarNum(orderItemBean.getCarNumber());
            apiBean.setUserName(orderItemBean.getDriverName());

            com.hdgq.locationlib.entity.ShippingNoteInfo shippingNoteInfo = new com.hdgq.locationlib.entity.ShippingNoteInfo();
            shippingNoteInfo.setShippingNoteNumber(orderItemBean.getSn());
            shippingNoteInfo.setSerialNumber("0000");
            shippingNoteInfo.setStartCountrySubdivisionCode(orderItemBean.getDeliveryAreaCode());
            shippingNoteInfo.setEndCountrySubdivisionCode(orderItemBean.getReceiveAreaCode());
            shippingNoteInfo.setStartLatitude(orderItemBean.getDeliveryLatitude());
            shippingNoteInfo.setStartLongitude(orderItemBean.getDeliveryLongitude());
            shippingNoteInfo.setEndLatitude(orderItemBean.getReceiveLatitude());
            shippingNoteInfo.setEndLongitude(orderItemBean.getReceiveLongitude());
            shippingNoteInfo.setStartLocationText(orderItemBean.getDeliveryPlaceOri());
            shippingNoteInfo.setEndLocationText(orderItemBean.getReceivePlaceOri());

            apiBean.setShippingNoteInfos(new ShippingNoteInfo[]{shippingNoteInfo});
            // Saved before the location request, so the order is already stored when the callback
            // calls apiAuth with type "1".
            KeepLiveUtils.getInstance().saveOrder(this, apiBean);

            LocationManager.getInstance().getLocation(this, (isSuccess, aMapLocation) -> {
                String lat = isSuccess && aMapLocation != null ? String.valueOf(aMapLocation.getLatitude()) : "";
                String lng = isSuccess && aMapLocation != null ? String.valueOf(aMapLocation.getLongitude()) : "";
                String address = isSuccess && aMapLocation != null ? aMapLocation.getAddress() : "";

                //开始运单上报
                KeepLiveUtils.getInstance().apiAuth(this, "1", lat, lng);
                Map<String, String> punchMap = new HashMap<>();
                punchMap.put("checkInAddress", address);
                punchMap.put("checkInLat", lat);
                punchMap.put("checkInLon", lng);
                punchMap.put("checkInSource", "2");
                punchMap.put("checkInType", "3");
                punchMap.put("orderItemId", orderItemBean.getId() + "");
                DataManager.getInstance().punchingCardRecordAddByDriver(punchMap).compose(RxUtils.SchedulerTransformer()).subscribe(o -> {
                    if (webPageFragment != null) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("step", "3");
                        param.put("type", "1");
                        param.put("result", "success");
                        param.put("from", applinkFrom == null ? "" : applinkFrom);
                        webPageFragment.notifyApplinkStatus(param);
                    }
                    handleApplinkCallback();
                }, throwable -> {
                    M.log("APP通信-打卡失败", throwable.getMessage());
                    if (webPageFragment != null) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("step", "3");
                        param.put("type", "1");
                        param.put("result", "打卡失败");
                        param.put("from", applinkFrom == null ? "" : applinkFrom);
                        webPageFragment.notifyApplinkStatus(param);
                    }
                });
            });
            // Called right after the location request, without waiting for its callback.
            KeepLiveUtils.getInstance().startLocation(this);
        }

    }

    /**
     * Ends the link flow. Without a callback URL from the fingerprint result, it sends step 4 and
     * finishes the activity after 1000 ms. With a URL, it appends the link fields and opens that
     * URL after 1000 ms instead.
     */
    private void handleApplinkCallback() {
        //离开APP
        if (thirdPartyOrderBean == null || thirdPartyOrderBean.getCallbackUrl() == null || thirdPartyOrderBean.getCallbackUrl().trim().isEmpty()) {
            if (webPageFragment != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("step", "4");
                param.put("type", applinkType == null ? "" : applinkType);
                param.put("result", "App即将退出");
                param.put("from", applinkFrom == null ? "" : applinkFrom);
                webPageFragment.notifyApplinkStatus(param);
            }
            // The finish is posted after the step 4 notice has been sent, delayed by 1000 ms on
            // the main looper.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                M.log("APP通信-会跳", "finish ");
                finish();
            }, 1000);
        } else {
            //发起通信
            String callBackUrlParams = "from=" + applinkFrom + "&type=" + applinkType + "&thirdOrderNo=" + applinkOrderId + "&platform=Android&result=1";
            String callBackUrl = "";
            if (thirdPartyOrderBean.getCallbackUrl().contains("?")) {
                callBackUrl = thirdPartyOrderBean.getCallbackUrl() + "&" + callBackUrlParams;
            } else {
                callBackUrl = thirdPartyOrderBean.getCallbackUrl() + "?" + callBackUrlParams;
            }
            M.log("APP通信-会跳", callBackUrl);

            if (webPageFragment != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("step", "4");
                param.put("type", applinkType == null ? "" : applinkType);
                param.put("result", "success");
                param.put("from", applinkFrom == null ? "" : applinkFrom);
                webPageFragment.notifyApplinkStatus(param);
            }
            String url = callBackUrl;
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                M.log("APP通信-会跳", url);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK opens the URL in whatever app handles it, in a task of its own; this
                // activity is not finished on this path.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }, 1000);

        }

    }

    @Override
    public void fingerprintQuerySuccess(ThirdPartyOrderBean thirdPartyOrderBean) {
        M.log("APP通信-fingerprintQuerySuccess", thirdPartyOrderBean);
        this.thirdPartyOrderBean = thirdPartyOrderBean;
        if (thirdPartyOrderBean != null && thirdPartyOrderBean.getOrderItemId() != null && !thirdPartyOrderBean.getOrderItemId().trim().isEmpty()) {
            getDetailById(Long.parseLong(thirdPartyOrderBean.getOrderItemId()));
        }
    }

    @Override
    public void fingerprintMatchSuccess(ThirdPartyOrderBean thirdPartyOrderBean) {
        M.log("APP通信-fingerprintMatchSuccess", thirdPartyOrderBean);
        this.thirdPartyOrderBean = thirdPartyOrderBean;
        if (thirdPartyOrderBean != null && thirdPartyOrderBean.getOrderItemId() != null && !thirdPartyOrderBean.getOrderItemId().trim().isEmpty()) {
            applinkType = "1";
            if (webPageFragment != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("step", "1");
                param.put("type", applinkType);
                param.put("result", "success");
                param.put("from", applinkFrom == null ? "" : applinkFrom);
                webPageFragment.notifyApplinkStatus(param);
            }
            getDetailById(Long.parseLong(thirdPartyOrderBean.getOrderItemId()));
        }
    }

}
