/*
 * Carries one boolean, exposed read-only through isFlag; it defaults to false.
 */
package com.calbevik.driver.modules.wallet.bean;

/**
 * 平安见证宝签约状态
 */
public class AccountSignPaJst {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
