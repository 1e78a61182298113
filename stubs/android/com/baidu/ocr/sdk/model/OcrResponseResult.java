// Stand-in for Baidu OCR OcrResponseResult: the raw JSON answer.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
