// Stand-in for Baidu OCR AccessToken.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
