/*
 * Holds one driver authorization request: id, driver name, plate, avatar, numeric status and its
 * display name. With no setters or constructor, only reflection can fill these fields.
 */
package com.calbevik.driver.modules.driver.bean;

/**
 * 司机授权申请
 */
public class DriverApplyEmpowerBean {

    private long id;
    private String driverName;
    private String plateNumber;
    private String avatar;
    private int status;
    private String statusName;

    public long getId() {
        return id;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
