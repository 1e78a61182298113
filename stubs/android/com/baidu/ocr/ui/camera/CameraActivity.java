// Stand-in for Baidu OCR CameraActivity: there is no camera here; it writes a plain placeholder picture to the requested file and returns it as the capture.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";
    public static final String CONTENT_TYPE_GENERAL = "general";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No camera is shown and the native-quality and manual-capture extras are ignored: the
        // file is written and the activity finishes at once.
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        Bitmap picture = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(90, 140, 200));
        try (FileOutputStream out = new FileOutputStream(String.valueOf(path))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
