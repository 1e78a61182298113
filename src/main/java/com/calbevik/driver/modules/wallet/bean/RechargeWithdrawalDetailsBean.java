/*
 * Read-only record of one recharge or withdrawal entry, with getters only. Time and amount are
 * kept as strings, so any parsing or formatting is left to the caller. Type is held both as an int
 * and as a separate string.
 */
package com.calbevik.driver.modules.wallet.bean;

/**
 * 充值提现明细
 */
public class RechargeWithdrawalDetailsBean {

    private String time;
    private int type;
    private String typeEnum;
    private String transactionSn;
    private String amount;

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getTypeEnum() {
        return typeEnum;
    }

    public String getTransactionSn() {
        return transactionSn;
    }

    public String getAmount() {
        return amount;
    }
}
