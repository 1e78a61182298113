// Stand-in for Baidu OCR CameraNativeHelper: the local image-quality model; there is none to load, so initialisation succeeds with nothing to report.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallbacks {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallbacks callbacks) {
    }

    public static void release() {
    }
}
