/*
 * Holds a bank name and number with getters only, plus a selected flag, which is the only field
 * with a setter.
 */
package com.calbevik.driver.modules.wallet.bean;

/**
 * 银行（总行）
 */
public class SuperBankBean {

    private String bankname;
    private String bankno;
    private boolean selected;

    public String getBankname() {
        return bankname;
    }

    public String getBankno() {
        return bankno;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
