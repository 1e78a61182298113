/*
 * Starts barcode scanning. It asks for the CAMERA permission through CommonUtils2.getPermission
 * and, inside the callback, launches ZXing's IntentIntegrator with ScanActivity as the capture
 * screen.
 */
package com.calbevik.driver.utils;

import android.Manifest;
import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.calbevik.driver.modules.main.ui.ScanActivity;
import com.calbevik.hfdlib.CommonUtils2;

public class ScanUtil {

    /**
     * 扫描
     */
    public static void startScanActivity(Activity activity) {
        // initiateScan uses startActivityForResult, so the scan result comes back to this
        // activity's onActivityResult, where IntentIntegrator.parseActivityResult can read it.
        CommonUtils2.getPermission(activity, () -> new IntentIntegrator(activity)
                // 不锁定屏幕方向
                .setOrientationLocked(false)
                // 设置提示语
                .setPrompt("")
                // 使用哪个摄像头，默认后置
                .setCameraId(0)
                // 是否有提示音
                .setBeepEnabled(false)
                // 设置扫描界面
                .setCaptureActivity(ScanActivity.class)
                .initiateScan(), true, new String[]{Manifest.permission.CAMERA});
    }
}
