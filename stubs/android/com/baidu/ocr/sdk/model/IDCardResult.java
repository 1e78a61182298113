// Stand-in for Baidu OCR IDCardResult.
package com.baidu.ocr.sdk.model;

/**
 * Nothing fills these fields, so both getters return null.
 */
public class IDCardResult {
    private String name;
    private String idNumber;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
