/*
 * Hosts a camera barcode scanner with a gallery fallback, and returns the decoded text to the
 * caller as the activity result. A CaptureManager wraps the DecoratedBarcodeView. initView builds
 * and starts it, and every lifecycle, save-state and permission callback is forwarded to it. Its
 * result callback and the gallery picker both feed distributionProcessing, which sets RESULT_OK
 * with a "scanResult" extra and has the manager finish the screen. The torch callbacks keep the
 * flashlight label, icon and isOpenFlashLight in step. The ScanContract.View callbacks react to an
 * order check by opening the order details, SMS or web result screen.
 */
package com.calbevik.driver.modules.main.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.CaptureManager;
import com.calbevik.driver.modules.main.bean.ScanOrderBean;
import com.calbevik.driver.modules.main.contract.ScanContract;
import com.calbevik.driver.modules.main.presenter.ScanPresenter;
import com.calbevik.driver.modules.order.ui.OrderDetailsActivity;
import com.calbevik.driver.modules.self.ui.SMSModificationActivity;
import com.calbevik.driver.modules.web.WebParamsUtils;
import com.calbevik.driver.utils.QRCodeUtil;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.system.FileManager;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.utils.pictureselect.GlideEngine;
import com.calbevik.hfdlib.utils.pictureselect.MineCompressEngine;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements TorchListener so that the view's reported torch state, not the click itself, drives
 * the flashlight UI. Implements ScanContract.View to receive results from ScanPresenter.
 */
public class ScanActivity extends BaseActivity<ScanPresenter>  implements DecoratedBarcodeView.TorchListener, ScanContract.View {

    @BindView(R.id.dbv_scan)
    DecoratedBarcodeView mDBV;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_flashlight_open)
    ImageView ivFlashLightOpen;
    @BindView(R.id.tv_flashlight_status)
    TextView tvFlashLightStatus;
    @BindView(R.id.ll_flashlight)
    LinearLayout llFlashlight;
    @BindView(R.id.ll_take_photo)
    LinearLayout llTakePhoto;

    /**
     * Mirrors the torch state. Only onTorchOn and onTorchOff set it, and the flashlight click
     * reads it to decide whether to switch the torch off or on.
     */
    private boolean isOpenFlashLight = false;
    /**
     * Created in initView. The lifecycle, save-state and permission overrides call it without a
     * null check, so they rely on initView having run.
     */
    private CaptureManager captureManager;
    /**
     * Passed to the order details screen twice: once parsed as a long and once as the raw string.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.openAndroidLStyle(this);

        // Moves the return button's top margin down by the status bar height so it sits below the
        // status bar.
        final int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivReturn.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        ivReturn.setLayoutParams(layoutParams);

        // Registered before decoding starts, so any torch change the view reports reaches the
        // label and icon.
        mDBV.setTorchListener(this);
        captureManager = new CaptureManager(this, mDBV);
        // Restores capture state from the launching intent and any saved bundle before decode is
        // started below.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);

        //获取数据
        captureManager.setResultCallBack((requestCode, resultCode, intent) -> {
            // IntentIntegrator turns the request code, result code and intent into an
            // IntentResult. A null result or null contents means nothing was read, and the
            // callback then does nothing.
            IntentResult intentReseult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

            if (intentReseult != null && intentReseult.getContents() != null) {
                distributionProcessing(intentReseult.getContents());
            }
        });

        // Decoding starts only after the result callback is in place, so a decoded code always has
        // a handler to reach.
        captureManager.decode();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Closes without calling setResult, so the caller gets no scan data.
        ivReturn.setOnClickListener(view -> finish());

        // Only requests the change. onTorchOn or onTorchOff then update the flag and the UI once
        // the view reports the new state.
        llFlashlight.setOnClickListener(view -> {
            if (isOpenFlashLight) {
                mDBV.setTorchOff();
            } else {
                mDBV.setTorchOn();
            }
        });


        // Opens the image picker for exactly one image. The chosen file is decoded as a QR code
        // and goes down the same result path as a camera scan.
        llTakePhoto.setOnClickListener(view -> {
            PictureSelector.create(this)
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
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 设置相册Activity方向
                    .setImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                    .setMaxSelectNum(1)                             // 最大图片选择数量
                    .setMinSelectNum(1)                         // 最小选择数量
                    .setOutputCameraDir(FileManager.getAppDataImageSavePath(this))
                    .setImageSpanCount(4)
                    .setSelectionMode(SelectModeConfig.SINGLE) // 单选
                    .setCompressEngine(new MineCompressEngine()) // 图片压缩引擎
                    .isPreviewImage(true)
                    .isPreviewVideo(false)                  // 是否可预览视频
                    .isPreviewAudio(false)
                    .isDisplayCamera(true)
                    .isPreviewFullScreenMode(true)          // 预览图片全屏显示
                    .isGif(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> list) {
                            // An empty list does nothing. With single selection only the first
                            // entry is used.
                            if (list.size() > 0) {
                                LocalMedia media = list.get(0);
                                // A null entry shows a warning toast and stops without decoding.
                                if (media == null) {
                                    ToastUtil.showWarning("\u56fe\u7247\u83b7\u53d6\u5931\u8d25", ScanActivity.this);
                                    return;
                                }

                                String path;
                                // Uses the compressed file only when compression ran and produced
                                // a non-empty path. Otherwise the original file at getRealPath is
                                // decoded.
                                if (media.isCompressed() && !M.isEmpty(media.getCompressPath())) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getRealPath();
                                }

                                M.log("\u56fe\u7247\u5730\u5740", path);
                                // The decoder's result is passed on unchecked, because
                                // distributionProcessing handles a null result itself.
                                String result = QRCodeUtil.decode(path);
                                distributionProcessing(result);
                            }
                        }

                        // Cancelling the picker leaves the scan screen open.
                        @Override
                        public void onCancel() {
                        }
                    });
        });
    }

    /**
     * Shared end point for camera and gallery results. A null result shows an info toast and keeps
     * the screen open. Any non-null text, even an empty one, goes back under "scanResult" with
     * RESULT_OK. setResult runs before captureManager.finish so the result is in place before the
     * activity closes.
     */
    private void distributionProcessing(String result) {
        // Appending "" turns a null result into the text "null" for the log instead of passing
        // null.
        M.log("\u4e8c\u7ef4\u7801", result + "");
        if (result == null) {
            ToastUtil.show("\u672a\u8bc6\u522b\u5230\u4e8c\u7ef4\u7801\u4fe1\u606f", this);
        } else {
            Intent data = new Intent();
            data.putExtra("scanResult", result);
            setResult(RESULT_OK, data);
            captureManager.finish();
        }

    }

    @Override
    public void onTorchOn() {
        // With the torch on, the label switches to the close text and the on-state icon is shown.
        tvFlashLightStatus.setText(R.string.ScanFlashLightClose);
        ivFlashLightOpen.setVisibility(View.VISIBLE);
        isOpenFlashLight = true;
    }

    @Override
    public void onTorchOff() {
        tvFlashLightStatus.setText(R.string.ScanFlashLightOpen);
        // INVISIBLE rather than GONE keeps the icon's space, so the flashlight row does not shift.
        ivFlashLightOpen.setVisibility(View.INVISIBLE);
        isOpenFlashLight = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save-state overloads forward the bundle so that initializeFromIntent can restore
        // the capture state later.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets first chance at each key press; only keys it does not consume fall
        // through to the default handling.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Resumes the capture manager and starts a new decode. The null check makes it a no-op if
     * initView has not created the manager yet.
     */
    private void restartScan() {
        if (captureManager != null) {
            captureManager.onResume();
            captureManager.decode();
        }
    }


    /**
     * The pause, resume and destroy overrides call super first and then forward to the capture
     * manager, keeping it in step with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that the capture manager sees the outcome of permission requests.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void getScanBeanSuccess() {

    }

    /**
     * An error toast appears only when the message is non-empty, but the screen closes in both
     * cases.
     */
    @Override
    public void getScanBeanFailed(String errorMsg) {
        if (StringUtils.isNotEmpty(errorMsg)) {
            ToastUtil.showError(errorMsg, this);
        }

        finish();
    }

    /**
     * Routes an order-check result. A null bean shows a toast and closes. When
     * M.checkNullEmpty(failCode) is true, order details open. Fail code "3" opens
     * SMSModificationActivity with intent_type 7. Any other code opens the "ScanQrResult" web page
     * with the fail code and message. Every branch ends in finish, so this screen never stays
     * under the one it opens.
     */
    @Override
    public void scanQrcodeOrderCheckSuccess(ScanOrderBean bean) {
        if (bean == null) {
            ToastUtil.show("\u672a\u67e5\u8be2\u5230\u5339\u914d\u8ba2\u5355", this);
            finish();
            return;
        }

        M.log("\u626b\u7801\u7ed3\u679cjson", "" + M.toJson(bean));

        String errorMsg = bean.getFailCode();
        boolean isSuccess = M.checkNullEmpty(errorMsg);
        if (isSuccess) {
            // Order details get orderId as a long under order_id and as a string under id, plus
            // fixed values for order_type, intent_scan_receive_type, intent_from and is_brevity.
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("order_id", Long.parseLong(orderId));

            intent.putExtra("id", orderId);
            intent.putExtra("order_type", 2);
            intent.putExtra("intent_scan_receive_type", 0);

            intent.putExtra("intent_from", 3);

            intent.putExtra("is_brevity", 1);

            startActivity(intent);
        } else {
            if (errorMsg.equals("3")) {
                Intent intent = new Intent(this, SMSModificationActivity.class);
                intent.putExtra("intent_type", 7);
                startActivity(intent);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("failCode", bean.getFailCode());
                params.put("failMessage", bean.getFailMessage());
                WebParamsUtils.intentWebPager(this, "ScanQrResult", params);
            }
        }

        finish();
    }
}
