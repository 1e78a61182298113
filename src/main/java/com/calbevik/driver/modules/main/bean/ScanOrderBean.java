/*
 * Result of a scanned waybill check: a fail code and its message, both read-only here.
 */
package com.calbevik.driver.modules.main.bean;

/**
 * 扫码运单校验结果
 */
public class ScanOrderBean {

    private String failCode;
    private String failMessage;

    public String getFailCode() {
        return failCode;
    }

    public String getFailMessage() {
        return failMessage;
    }
}
