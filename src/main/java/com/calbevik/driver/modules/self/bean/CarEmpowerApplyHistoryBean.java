/*
 * Read-only record of one car authorisation request: date, status, driver, plate, type and memo.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 车辆授权申请记录
 */
public class CarEmpowerApplyHistoryBean {

    private String createdDate;
    /**
     * status is a raw int code and statusName carries text alongside it. The class does not derive
     * one from the other, so both are used as given.
     */
    private int status;
    private String statusName;
    private String driverName;
    private String plateNumber;
    private String typeName;
    private String memo;

    public String getCreatedDate() {
        return createdDate;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getMemo() {
        return memo;
    }
}
