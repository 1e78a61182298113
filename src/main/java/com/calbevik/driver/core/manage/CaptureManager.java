/*
 * Extends the zxing-embedded capture manager so a scan result can go to a callback instead of
 * closing the screen. When a callback is set, returnResult builds the usual result Intent and
 * passes it on with the scanner's request code and RESULT_OK. The screen stays open until finish
 * is called.
 */
package com.calbevik.driver.core.manage;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫码管理：扫到结果后不直接关闭界面，而是回调给界面处理
 */
public class CaptureManager extends com.journeyapps.barcodescanner.CaptureManager {

    private ResultCallBack resultCallBack;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    public void setResultCallBack(ResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    protected void returnResult(BarcodeResult rawResult) {
        // 没有回调时按默认方式返回结果并关闭
        if (resultCallBack == null) {
            super.returnResult(rawResult);
            return;
        }
        // A null second argument leaves out the saved barcode image path.
        Intent intent = resultIntent(rawResult, null);
        resultCallBack.callBack(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, intent);
    }

    /**
     * Lets the screen close the scanner itself once the callback has handled the result.
     */
    public void finish() {
        closeAndFinish();
    }

    public interface ResultCallBack {
        void callBack(int requestCode, int resultCode, Intent intent);
    }
}
