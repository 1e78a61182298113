/*
 * Carries one branch entry with three string codes and names behind unchecked getters and setters.
 * It also holds a selected flag that starts false and changes only through setSelected.
 */
package com.calbevik.driver.modules.wallet.bean;

public class BranchBankBean {
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * selected is independent of the three string fields, and nothing here resets it when they
     * change.
     */
    private boolean selected;
    private String bankBnkcode;
    private String bankLname;
    private String bankDreccode;

    public String getBankBnkcode() {
        return bankBnkcode;
    }

    public void setBankBnkcode(String bankBnkcode) {
        this.bankBnkcode = bankBnkcode;
    }

    public String getBankLname() {
        return bankLname;
    }

    public void setBankLname(String bankLname) {
        this.bankLname = bankLname;
    }

    public String getBankDreccode() {
        return bankDreccode;
    }

    public void setBankDreccode(String bankDreccode) {
        this.bankDreccode = bankDreccode;
    }
}
