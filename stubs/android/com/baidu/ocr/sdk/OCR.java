// Stand-in for the Baidu OCR SDK: no recognition service is reachable from here, so every request reports that through its error callback.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {
    /** Network error code reported when the recognition service cannot be reached. */
    public static final int SERVICE_UNREACHABLE = 283504;
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    private static void unreachable(OnResultListener<?> listener) {
        listener.onError(new OCRError(SERVICE_UNREACHABLE, "no recognition service is reachable"));
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        unreachable(listener);
    }

    /** No licence is held without the service. */
    public String getLicense() {
        return "";
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        unreachable(listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        unreachable(listener);
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        unreachable(listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        unreachable(listener);
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        unreachable(listener);
    }
}
