/*
 * Connects a web page shown in a WebPageFragment to native order screens and device features. The
 * page calls the @JavascriptInterface methods with JSON strings, and answers go back through
 * WebParamsUtils.getParams as a JsFunctionName plus a parameter map. Some order actions open
 * native screens directly, while others go through two result launchers registered in the
 * constructor. The scan launcher reports back via pushQrInfo, and the other launcher calls
 * whichever function the last distributionEvent stored in functionName. As the presenter's view,
 * the class also receives loaded order details, starts location reporting, and closes the host
 * activity after a dispatch is rejected.
 */
package com.calbevik.driver.modules.web.inface;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.zxing.integration.android.IntentIntegrator;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.LocationManager;
import com.calbevik.driver.event.HiddenBottomTab;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.keeplive.KeepLiveUtils;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.main.ui.ScanActivity;
import com.calbevik.driver.modules.order.contract.OrderItemDetailsContract;
import com.calbevik.driver.modules.order.presenter.OrderItemDetailsPresenter;
import com.calbevik.driver.modules.order.ui.CauseActivity;
import com.calbevik.driver.modules.order.ui.DriverSelectCarActivity;
import com.calbevik.driver.modules.order.ui.LoadingActivity;
import com.calbevik.driver.modules.order.ui.UnLoadingActivity;
import com.calbevik.driver.modules.web.JsFunctionName;
import com.calbevik.driver.modules.web.WebPageFragment;
import com.calbevik.driver.modules.web.WebParamsUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.CallAndCopyDialog;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.utils.permissions.XXPermissions;
import com.calbevik.hfdlib.views.DialogBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The superclass is typed to OrderItemDetailsPresenter, and the Contract view callbacks at the end
 * of the class receive that presenter's results, such as the details requested by load or the
 * outcome of cancelDispatch.
 */
public class SpInterface extends BaseAndroidInterFace<OrderItemDetailsPresenter> implements OrderItemDetailsContract.View {
    /**
     * Launches the native order screens from distributionEvent. Its callback tells the page about
     * a successful return by calling the function named in functionName.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher;
    private final ActivityResultLauncher<Intent> scanActivityResultLauncher;
    /**
     * Shared between distributionEvent and the launcher callback. It is set just before each
     * launch and read when the result comes back, and it starts as none until a launch sets it.
     */
    private JsFunctionName functionName = JsFunctionName.none;

    /**
     * Assigned only in setAcWeb. The constructor parameter of the same name is used just for
     * registering the launchers, so initUnLoadPage depends on setAcWeb having run.
     */
    private WebPageFragment mFragment;
    private View vStatusBar;
    private boolean showBack = false;

    public SpInterface(WebPageFragment mFragment) {
        // No activity or WebView exists yet when this runs. setAcWeb hands them to the superclass
        // later through setBaseAc.
        super(null, null);
        // registerForActivityResult must run before the fragment is started, so this object has to
        // be constructed while the fragment is being set up.
        scanActivityResultLauncher = mFragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // A successful scan with result text "ABC" becomes pushQrInfo("1", "ABC"). A cancel,
            // missing data or a missing extra all become ("2", "").
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                String scanResult = result.getData().getStringExtra("scanResult");
                if (scanResult == null) {
                    pushQrInfo("2", "");
                    return;
                }
                pushQrInfo("1", scanResult);
            } else {
                pushQrInfo("2", "");
            }
        });
        intentActivityResultLauncher = mFragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled screen or a result without data is dropped silently, so the page is not
            // called in that case.
            if (result.getData() == null || result.getResultCode() != Activity.RESULT_OK)
                return;
            HashMap<String, Object> map = new HashMap<>();
            // The map stays empty. After a case 2, 3 or 4 screen returns OK, this calls onRefresh
            // on the page with no parameters.
            WebParamsUtils.getParams(mWebView, functionName, map);
        });
    }

    /**
     * Asks the page to open a waybill detail by passing the item id under the key "itemId".
     */
    public void openWaybillDetailPage(String itemId) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        WebParamsUtils.getParams(mWebView, JsFunctionName.openWaybillDetailPage, map);
    }

    /**
     * @param status 1表示获取二维码内容成功,2表示获取失败
     * @param result 二维码扫描内容信息
     *               {
     *               status: "1",//状态码（string），1为成功，2为失败
     *               result: ""//二维码扫描内容信息（string）
     *               }
     */
    private void pushQrInfo(String status, String result) {
        // Both keys are always sent. On failure the result is the empty string, which keeps the
        // object shape the page expects.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("result", result);
        WebParamsUtils.getParams(mWebView, JsFunctionName.pushQRInfo, map);
    }

    public void setAcWeb(BaseActivity ac, @NonNull WebView mWeb, View vStatusBar, boolean showBack, WebPageFragment mFragment) {
        super.setBaseAc(ac, mWeb);
        this.vStatusBar = vStatusBar;
        this.showBack = showBack;
        this.mFragment = mFragment;
    }

    /**
     * Makes the setIndex(2) call in initUnLoadPage happen at most once for each instance.
     */
    private boolean isFirst = true;

    @JavascriptInterface
    public void initUnLoadPage(String jsons) {
        // Bridge methods are invoked on a background thread, so WebView and view work is posted to
        // the UI thread here.
        ac.runOnUiThread(() -> {
            // Without a WebView or with showBack false, the page call is ignored entirely, and
            // isFirst stays true.
            if (mWebView != null && showBack) {
                Map<String, Object> map = new HashMap<>();
                map.put("showBack", true);
                WebParamsUtils.getParams(mWebView, JsFunctionName.barBackIconShow, map);
                if (isFirst) {
                    mFragment.setIndex(2);
                    isFirst = false;
                }
            }
        });
    }

    @JavascriptInterface
    @Override
    public void setBarColor(String jsons) {
        ac.runOnUiThread(() -> {
            try {
                M.log("jsons~~~", jsons + "  ~~~");
                JSONObject obj = new JSONObject(jsons);
                // A missing "rgb" key leaves the bar unchanged. The value goes to
                // Color.parseColor, so it is expected in a form such as "#1A73E8".
                if (obj.has("rgb"))
                    vStatusBar.setBackgroundColor(Color.parseColor(obj.getString("rgb")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void showPhoneDialog(String jsons) {
        // Unlike most methods here, this one builds the dialog on the bridge thread without
        // posting to the UI thread. A missing "tel" key ends in the catch, and no dialog is shown.
        try {
            JSONObject obj = new JSONObject(jsons);
            new CallAndCopyDialog(ac, obj.getString("tel")).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showMapDialog(String jsons) {
        try {
            JSONObject obj = new JSONObject(jsons);
            // The page must send the numeric keys mDeliveryLatitude and mDeliveryLongitude plus
            // the string key mDeliveryAddress. Any missing key skips the call.
            M.toMapAppNavigation(ac, obj.getDouble("mDeliveryLatitude"), obj.getDouble("mDeliveryLongitude"), obj.getString("mDeliveryAddress"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openMap(String jsons) {
        try {
            JSONObject obj = new JSONObject(jsons);
            // All six keys are required. If any one is missing or not numeric where a double is
            // read, the JSONException is caught and nothing opens.
            M.toAllMapAppNavigation(ac, obj.getDouble("startLat"), obj.getDouble("startLng"), obj.getString("startAddress"), obj.getDouble("endLat"), obj.getDouble("endLng"), obj.getString("endAddress"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * code   （number）：值为1时，表示：拒绝。
     * id    （number）：订单详情唯一标识
     */
    @JavascriptInterface
    public void distributionEvent(String jsons) {
        ac.runOnUiThread(() -> {
            try {
                JSONObject obj = new JSONObject(jsons);
                // getLong throws if "id" is absent, so a payload without an id falls through to
                // the catch before any case runs.
                long id = obj.getLong("id");
                if (M.checkNullEmpty(id)) return;
                // Codes: 1 reject, 2 append change, 3 load, 4 unload, 5 replenish, 6 join loading,
                // 7 join unloading, 8 grab. Any other code does nothing.
                switch (obj.getInt("code")) {
                    case 1://拒单
                        // The reject only happens after the user confirms. Success arrives in
                        // cancelDispatchSuccess, which refreshes order lists and finishes the
                        // activity.
                        new DialogBuilder(ac).title("确认提示").message("拒绝接单后，将无法再次接收该订单，确定继续吗").sureText("确认拒绝").cancelText("取消").setSureOnClickListener(v -> mPresenter.cancelDispatch(id, true)).build().show();
                        break;
                    case 2://追加变更
                        // Must be set before launch, because the launcher callback reads it only
                        // when the screen returns.
                        functionName = JsFunctionName.onRefresh;
                        intentActivityResultLauncher.launch(
                                new Intent(ac, CauseActivity.class)
                                        .putExtra("intent_type", 5)//追加变更
                                        .putExtra("order_item_id", id));
                        break;
                    case 3://装货
                        functionName = JsFunctionName.onRefresh;
                        // The loading screen is opened with intent_type "2" and a ton of 0. When
                        // it returns OK, the page's onRefresh runs.
                        intentActivityResultLauncher.launch(
                                new Intent(ac, LoadingActivity.class)
                                        .putExtra("order_item_id", id)
                                        .putExtra("intent_order_freightCalcType", obj.getInt("freightCalcType"))//0：按吨
                                        .putExtra("intent_order_ton", 0)
                                        .putExtra("intent_type", "2"));
                        break;
                    case 4://卸货
                        functionName = JsFunctionName.onRefresh;
                        intentActivityResultLauncher.launch(
                                new Intent(ac, UnLoadingActivity.class)
                                        .putExtra("order_item_id", id)
                                        .putExtra("intent_order_ton", obj.getDouble("originalTon"))//单笔吨
                                        .putExtra("intent_order_freightCalcType", obj.getInt("freightCalcType"))//0：按吨
                                        .putExtra("intent_type", "2"));
                        break;
                    case 5://补货
                        // Started without a result launcher, so the page is not told when this
                        // screen closes.
                        Intent i5 = new Intent(ac, DriverSelectCarActivity.class);
                        i5.putExtra("intent_order_freightCalcType", obj.getInt("freightCalcType"));
                        i5.putExtra("intent_order_ton", obj.getDouble("singleTon"));
                        i5.putExtra("intent_type", "driver");
                        i5.putExtra("order_id", obj.getLong("orderCommonId"));//主订单号
                        i5.putExtra("order_type", obj.getInt("type"));//1形成车吨
                        i5.putExtra("business_name", obj.getString("businessName"));
                        i5.putExtra("is_brevity", 1);
                        // Copies intent_from from the host activity's own intent, which defaults
                        // to 0 when that extra is absent.
                        i5.putExtra("intent_from", ac.getIntent().getIntExtra("intent_from", 0));//区分是否是从定时抢单跳转来的
                        ac.startActivity(i5);
                        break;
                    case 6://参与装货
                        // The ton value depends on the pricing mode. With freightCalcType 0 and
                        // ton 30.5, 30.5 is sent. With type 1 and singleTon 32, 32 is sent.
                        int freightCalcType6 = obj.getInt("freightCalcType");//0：按吨
                        ac.startActivity(
                                new Intent(ac, LoadingActivity.class)
                                        .putExtra("order_item_id", id)
                                        .putExtra("intent_order_freightCalcType", freightCalcType6)//计价方式
                                        .putExtra("intent_order_ton", freightCalcType6 == 0 ? obj.getDouble("ton") : obj.getDouble("singleTon"))//0按吨装货量  按车，吨就是吨/车
                                        .putExtra("intent_type", "1"));
                        break;
                    case 7://参与卸货
                        ac.startActivity(
                                new Intent(ac, UnLoadingActivity.class)
                                        .putExtra("order_item_id", id)
                                        .putExtra("intent_order_freightCalcType", obj.getInt("freightCalcType"))//计价方式
                                        .putExtra("intent_order_ton", obj.getDouble("singleTon"))//按车，吨就是吨/车
                                        .putExtra("intent_type", "1"));
                        break;
                    case 8://抢
                        UserBean userInfo = UserUtils.getInstance().getUserInfo();
                        // Either approval is enough. A driver who is approved but has no approved
                        // fleet-owner status still proceeds.
                        boolean carOwnerAuth = TypeUtil.isAuthSuccess(userInfo.getCarOwnerAuthStatus());
                        boolean driverAuth = TypeUtil.isAuthSuccess(userInfo.getDriverAuthStatus());
                        // This is read before the authorization check, so a payload without
                        // orderCommonId ends in the catch even for an unauthorized user.
                        long orderCommonId = obj.getLong("orderCommonId");
                        if (!(carOwnerAuth || driverAuth)) {
                            ToastUtil.showWarning("请先认证司机或车队长再进行抢单操作", MyApplicationLike.getContext());
                            // Returns from the UI-thread lambda only, after the warning toast, so
                            // no screen is opened.
                            return;
                        }
                        ac.startActivity(
                                new Intent(ac, DriverSelectCarActivity.class)
                                        .putExtra("intent_type", "driver")
                                        .putExtra("intent_order_freightCalcType", obj.getInt("freightCalcType"))
                                        .putExtra("intent_order_ton", obj.getDouble("singleTon"))//按车，吨就是吨/车
                                        .putExtra("order_id", orderCommonId)//主订单号
                                        .putExtra("order_type", obj.getInt("type"))//1形成车吨
                                        .putExtra("intent_from", 2)//2抢单/定时抢单
                                        .putExtra("business_name", obj.getString("businessName")));
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void setTabbarHidden(String jsons) {
        M.log("显示隐藏底部按钮", jsons + " ~~~");
        ac.runOnUiThread(() -> {
            try {
                JSONObject obj = new JSONObject(jsons);
                boolean hiddenTab = obj.getBoolean("hidden");
                // Only posts the flag. Whatever subscribes to HiddenBottomTab decides how the tab
                // bar reacts.
                EventBus.getDefault().post(new HiddenBottomTab(hiddenTab));
            } catch (JSONException e) {
                e.printStackTrace();
                M.log("显示隐藏底部按钮", e.getMessage() + " ~~~");
            }
        });
    }

    @JavascriptInterface
    public void clickMoreMenu(String jsons) {
        try {
            JSONObject obj = new JSONObject(jsons);
            Map<String, Object> map = new HashMap<>();
            map.put("id", obj.getString("id"));
            // Opens another web page for "path" and passes the string id under the key "id". Both
            // keys are required.
            WebParamsUtils.intentWebPager(ac, obj.getString("path"), map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getUserRegisterStatus(String jsons) {
        ac.runOnUiThread(() -> {
            boolean isNew = UserUtils.getInstance().isNewUser();
            Map<String, Object> map = new HashMap<>();
            // Reports the current flag first and clears it afterwards. The first call after
            // registration sends true, and every later call sends false.
            map.put("status", isNew);
            WebParamsUtils.getParams(mWebView, JsFunctionName.pushUserRegisterStatus, map);
            if (isNew) {
                UserUtils.getInstance().setNewUser(false);
            }
        });
    }

    @JavascriptInterface
    public void loadAndUnload(String jsons) {
        M.log("js call: ", "loadAndUnload jsons=" + jsons);
        try {
            JSONObject obj = new JSONObject(jsons);
            // optString turns a missing key into "", which the empty check then rejects.
            String type = obj.optString("type", "");
            String itemId = obj.optString("itemId", "");
            if (TextUtils.isEmpty(itemId)) return;
            long itemId1;
            try {
                // An itemId such as "1024" becomes 1024. A value such as "12a" is logged and
                // ignored.
                itemId1 = Long.parseLong(itemId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }

            // Type "1" starts location reporting through load, and type "2" stops it through
            // unLoad. Other types are ignored.
            switch (type) {
                case "1":
                    load(itemId1);
                    break;
                case "2":
                    unLoad(itemId1);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getQRInfo(String jsons) {
        ac.runOnUiThread(() -> {
            // The two branches differ only in what comes first. With camera and storage access
            // already granted, the permission call runs at once. Otherwise an explanatory dialog
            // runs it on confirm, and cancelling sends nothing to the page.
            if (XXPermissions.isGranted(ac, Manifest.permission.CAMERA) && XXPermissions.isGranted(ac, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                M.getPermission(ac, new M.OnPermissionListener() {
                    @Override
                    public void onSuccess() {
                        // Builds the scan intent with the orientation unlocked, an empty prompt,
                        // camera 0, the beep off and ScanActivity as the screen. The outcome
                        // arrives in scanActivityResultLauncher.
                        Intent integrator = new IntentIntegrator(ac).setOrientationLocked(false).setPrompt("").setCameraId(0).setBeepEnabled(false).setCaptureActivity(ScanActivity.class).createScanIntent();
                        scanActivityResultLauncher.launch(integrator);
                    }

                    @Override
                    public void onFail() {
                        pushQrInfo("2", "");
                    }
                }, true, Manifest.permission.CAMERA);
            } else {
                new DialogBuilder(ac)
                        .title("获取相机与相册权限")
                        .message("安途调用相机拍照或相册图片来认证车主、司机、上传运输磅单、添加车辆、反馈信息和扫描运单二维码进行接单")
                        .sureText("好的")
                        .setCancelOnClickListener(v -> {
                        })
                        .setSureOnClickListener(v -> M.getPermission(ac, new M.OnPermissionListener() {
                            @Override
                            public void onSuccess() {
                                Intent integrator = new IntentIntegrator(ac).setOrientationLocked(false).setPrompt("").setCameraId(0).setBeepEnabled(false).setCaptureActivity(ScanActivity.class).createScanIntent();
                                scanActivityResultLauncher.launch(integrator);
                            }

                            @Override
                            public void onFail() {
                                pushQrInfo("2", "");
                            }
                        }, true, Manifest.permission.CAMERA))
                        .build()
                        .show();
            }
        });
    }

    @JavascriptInterface
    public void saveCarOwnerImage(String jsons) {
        // The jsons argument is not read, and a fixed image address is always downloaded. The
        // second runOnUiThread is needed because getImage delivers the bitmap on the HTTP callback
        // thread.
        ac.runOnUiThread(() -> getImage("https://cdn.example/upload/image/202306/1686893511233/ae5255f8b1d5dbaaac6d0d8467b8dfbf.jpg",
                bitmap -> ac.runOnUiThread(() -> saveBitmap(ac, bitmap, bitmap1 -> {
                }))));
    }

    @JavascriptInterface
    public void saveDriverImage(String jsons) {
        ac.runOnUiThread(() -> {
            try {
                JSONObject obj = new JSONObject(jsons);
                // The image address comes from "url". saveCommonBitmap shows a toast only on
                // failure, unlike saveBitmap.
                getImage(obj.getString("url"), bitmap -> ac.runOnUiThread(() -> saveCommonBitmap(ac, bitmap, bitmap1 -> {
                })));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void getPdfFile(String jsons) {
        ac.runOnUiThread(() -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//筛选文件格式
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // This uses the activity's own request code 523, not the launchers above, so the
            // chosen file is delivered to the activity's result handling.
            ac.startActivityForResult(intent, 523);
        });
    }

    /**
     * A new client with 15-second timeouts is built on every call. On failure, or when the answer
     * is no image, only a toast is shown and the listener is never called.
     */
    private void getImage(String url, onDownListener listener) {
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(15, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(15, TimeUnit.SECONDS)//设置写入超时时间
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                ToastUtil.show("图片下载失败", MyApplicationLike.getContext());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // 开启流
                try (ResponseBody body = response.body()) {
                    // The try-with-resources closes the response body after decoding, whether or
                    // not decoding succeeds.
                    Bitmap mBitmap = BitmapFactory.decodeStream(body.byteStream());
                    // An error page or other content that is no image decodes to null.
                    if (mBitmap == null) {
                        ToastUtil.show("图片下载失败", MyApplicationLike.getContext());
                        return;
                    }
                    // Runs on the HTTP client's callback thread, not the UI thread.
                    listener.onDownFinish(mBitmap);
                }
            }
        });
    }


    /**
     * 相册保存图片
     */
    private void saveBitmap(Activity ac, Bitmap mBitmap, onDownListener listener) {
        // The JPEG is written at quality 90 into a new MediaStore image entry. The listener is
        // called with null whatever the compress result. If the stream cannot be opened, the error
        // is only logged and the listener is not called. The stream is closed either way.
        Uri insertUri = ac.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // 开启流
        try (OutputStream outputStream = ac.getContentResolver().openOutputStream(insertUri, "rw")) {
            //三个参数分别为   压缩的格式，压缩的比例（0-100），压缩的输出流
            boolean success = mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            if (success) ToastUtil.show("已保存至相册", ac);
            else ToastUtil.show("保存失败", ac);
            listener.onDownFinish(null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 相册保存图片，成功时不提示
     */
    private void saveCommonBitmap(Activity ac, Bitmap mBitmap, onDownListener listener) {
        // The new MediaStore entry gets empty ContentValues, so the name and type are left to the
        // media provider.
        Uri insertUri = ac.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // 开启流
        try (OutputStream outputStream = ac.getContentResolver().openOutputStream(insertUri, "rw")) {
            //三个参数分别为   压缩的格式，压缩的比例（0-100），压缩的输出流
            boolean success = mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            if (!success) ToastUtil.show("保存失败", ac);
            listener.onDownFinish(null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets callers chain work after a download or save. The save methods pass null here, since
     * they have no bitmap to return.
     */
    public interface onDownListener {
        void onDownFinish(Bitmap bitmap);
    }

    /**
     * Requests the order details, and the result arrives in getOrderItemDetailsByIdAppSuccess,
     * where reporting begins.
     */
    public void load(long id) {
        mPresenter.getOrderItemDetailsByIdApp(id, true);
    }

    public void unLoad(long id) {
        // If the location lookup fails, both coordinates are sent as empty strings, and the stop
        // calls still run.
        LocationManager.getInstance().getLocation(ac, (success, l) -> {
            String latitude = success && l != null ? String.valueOf(l.getLatitude()) : "";
            String longitude = success && l != null ? String.valueOf(l.getLongitude()) : "";
            KeepLiveUtils.getInstance().apiStop(ac, latitude, longitude);
            KeepLiveUtils.getInstance().stopLocation();
        });
    }

    @Override
    public void getOrderItemDetailsByIdAppSuccess(OrderItemBean orderItemBean) {
        // Copies the order and current-user fields into the record that KeepLiveUtils saves and
        // reports. Numeric ids are turned into strings by appending "".
        KeepLiveUtils.OrderApiBean orderApiBean = new KeepLiveUtils.OrderApiBean();
        orderApiBean.setOrderItemId(orderItemBean.getId() + "");
        orderApiBean.setBaseId(orderItemBean.getBaseId());
        orderApiBean.setCarId(orderItemBean.getCarId() + "");
        orderApiBean.setUserId(UserUtils.getInstance().getUserInfo().getUserId() + "");
        orderApiBean.setRemark("");
        orderApiBean.setCarNum(orderItemBean.getCarNumber());
        orderApiBean.setUserName(UserUtils.getInstance().getUserInfo().getName());
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(orderItemBean.getSn());
        // A fixed serial number of "0000" is used for the single shipping note.
        shippingNoteInfo.setSerialNumber("0000");//默认
        shippingNoteInfo.setStartCountrySubdivisionCode(orderItemBean.getDeliveryAreaCode());
        shippingNoteInfo.setEndCountrySubdivisionCode(orderItemBean.getReceiveAreaCode());
        shippingNoteInfo.setStartLatitude(orderItemBean.getDeliveryLatitude());
        shippingNoteInfo.setStartLongitude(orderItemBean.getDeliveryLongitude());
        shippingNoteInfo.setEndLatitude(orderItemBean.getReceiveLatitude());
        shippingNoteInfo.setEndLongitude(orderItemBean.getReceiveLongitude());
        shippingNoteInfo.setStartLocationText(orderItemBean.getDeliveryPlaceOri());
        shippingNoteInfo.setEndLocationText(orderItemBean.getReceivePlaceOri());
        // Wraps one shipping note in an array, built from this order's start and end places.
        orderApiBean.setShippingNoteInfos(new ShippingNoteInfo[]{shippingNoteInfo});
        M.log("上报信息", M.toJson(orderApiBean));
        // The order is saved before apiAuth and startLocation are called below.
        KeepLiveUtils.getInstance().saveOrder(ac, orderApiBean);
        // 位置
        LocationManager.getInstance().getLocation(ac, (success, l) -> {
            String latitude = success && l != null ? String.valueOf(l.getLatitude()) : "";
            String longitude = success && l != null ? String.valueOf(l.getLongitude()) : "";
            // Reports "1" with the coordinates, or with empty strings when the location lookup
            // failed.
            KeepLiveUtils.getInstance().apiAuth(ac, "1", latitude, longitude);
        });
        // Called right after the location request is issued, without waiting for its callback.
        KeepLiveUtils.getInstance().startLocation(ac);
    }

    @Override
    public void cancelDispatchSuccess() {
        // Reached after a rejection confirmed in distributionEvent case 1. Order lists are told to
        // refresh before the activity finishes.
        ToastUtil.showSuccess("派单任务已拒绝", ac);
        EventBus.getDefault().post(new RefreshOrderListEvent());
        ac.finish();
    }

    /**
     * Required by OrderItemDetailsContract.View, and these callbacks have no effect in this class.
     */
    @Override
    public void deleteOrderItemSuccess() {

    }

    @Override
    public void acceptSuccess(boolean selectBaseSuccess) {

    }

    @Override
    public void deliveryReceiptOrderScanQrcodeFailure(String msg) {
    }

    @Override
    public void deliveryReceiptOrderScanQrcodeSuccess() {
    }
}
