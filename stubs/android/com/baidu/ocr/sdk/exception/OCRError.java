// Stand-in for Baidu OCR OCRError: an error code and message.
package com.baidu.ocr.sdk.exception;

public class OCRError {
    private final int errorCode;
    private final String message;

    public OCRError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
