/*
 * Immutable reason entry holding a long id and its text, both set once in the constructor.
 */
package com.calbevik.driver.modules.order.bean;

/**
 * 驳回原因
 */
public class Reason {

    private long id;
    private String reason;

    public Reason(long id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public long getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
