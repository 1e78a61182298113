/*
 * Serializable record of one freight payee, so it can be written as part of an object stream.
 * Identity and contact fields are read-only; name and use are the only fields this class lets
 * callers change.
 */
package com.calbevik.driver.modules.order.bean;

import java.io.Serializable;

/**
 * 运费收款方
 */
public class FreightPayeeEntity implements Serializable {

    private String userId;
    private String name;
    private String mobile;
    private String avatar;
    /**
     * payeeType is a raw int code; no values are mapped here.
     */
    private int payeeType;
    /**
     * Read through isIfDefault; this class offers no way to change it.
     */
    private boolean ifDefault;
    private boolean use;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPayeeType() {
        return payeeType;
    }

    public boolean isIfDefault() {
        return ifDefault;
    }

    public void setUse(boolean use) {
        this.use = use;
    }
}
