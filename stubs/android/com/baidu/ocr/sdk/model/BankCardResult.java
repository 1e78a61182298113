// Stand-in for Baidu OCR BankCardResult.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private String bankCardNumber;

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
