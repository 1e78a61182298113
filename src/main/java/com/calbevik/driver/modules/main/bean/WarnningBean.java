/*
 * Income reminder with an id and an amount; the amount is kept as text rather than a number.
 */
package com.calbevik.driver.modules.main.bean;

/**
 * 收入累计提醒
 */
public class WarnningBean {

    private long id;
    private String amount;

    public long getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }
}
