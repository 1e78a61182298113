/*
 * Holds a wallet's balances as doubles: available, cash, locked, non-cash, total and oil. It also
 * holds a card count and sub-account numbers. Each value goes through its own setter and none is
 * derived from another, so totleAmount is not recomputed from the parts.
 */
package com.calbevik.driver.modules.wallet.bean;

import java.util.List;

public class WalletInfoBean {

    private double availableAmount;
    private double cashAmount; //现金余额
    private double lockAmount; // 冻结金额
    private double noCashAmount; //不可提现金额
    /**
     * For example, setting cashAmount to 100 and lockAmount to 20 leaves totleAmount at 0.0 until
     * setTotleAmount is called.
     */
    private double totleAmount; // 总金额
    private int cardCount;
    /**
     * subAcctNo (a list) and subSmartNo (one string) are separate fields. The list is null until
     * set and is stored by reference, not copied.
     */
    private List<String> subAcctNo;

    public List<String> getSubAcctNo() {
        return subAcctNo;
    }

    public void setSubAcctNo(List<String> subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    private double oilAmout; // 虚拟油

    public double getOilAmout() {
        return oilAmout;
    }

    public void setOilAmout(double oilAmout) {
        this.oilAmout = oilAmout;
    }


    private String subSmartNo;

    public String getSubSmartNo() {
        return subSmartNo;
    }

    public void setSubSmartNo(String subSmartNo) {
        this.subSmartNo = subSmartNo;
    }


    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public double getLockAmount() {
        return lockAmount;
    }

    public void setLockAmount(double lockAmount) {
        this.lockAmount = lockAmount;
    }

    public double getNoCashAmount() {
        return noCashAmount;
    }

    public void setNoCashAmount(double noCashAmount) {
        this.noCashAmount = noCashAmount;
    }

    public double getTotleAmount() {
        return totleAmount;
    }

    public void setTotleAmount(double totleAmount) {
        this.totleAmount = totleAmount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }
}
