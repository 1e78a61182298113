/*
 * Carries the result of an account-deletion request as two plain properties, an int status flag
 * that reads 0 until set and a rejection reason that reads null until set, each behind one getter
 * and setter pair.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 申请账号注销
 */

public class ApplyDelStatusEntity {

    /**
     * applyDelStatus : 0
     * applyDelRejectReason : string
     */

    /**
     * 申请注销账号标志
     */
    private int applyDelStatus;
    private String applyDelRejectReason;

    public int getApplyDelStatus() {
        return applyDelStatus;
    }

    public void setApplyDelStatus(int applyDelStatus) {
        this.applyDelStatus = applyDelStatus;
    }

    public String getApplyDelRejectReason() {
        return applyDelRejectReason;
    }

    public void setApplyDelRejectReason(String applyDelRejectReason) {
        this.applyDelRejectReason = applyDelRejectReason;
    }
}
