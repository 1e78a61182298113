package com.calbevik.driver.modules.wallet.bean;

/**
 * 银行编码
 */
public class BankCodeBean {

}
