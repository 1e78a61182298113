// Stand-in for Baidu OCR OcrRequestParams: an image and named request parameters.
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OcrRequestParams {
    private final Map<String, String> params = new HashMap<>();
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }
}
