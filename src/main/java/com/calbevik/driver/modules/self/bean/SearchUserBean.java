/*
 * Holds one user returned by a search: an overall auth status, separate broker, car-owner and
 * driver auth statuses, a user type code, avatar, mobile, name and user id. Each value is a plain
 * field behind a getter and setter with no checks, and the int codes read 0 when absent.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 搜索车主，司机，经纪人
 */

public class SearchUserBean {

    /**
     * authStatus : 2
     * avatar : headimgurl
     * brokerAuthStatus : 2
     * carOwnerAuthStatus : 2
     * driverAuthStatus : 1
     * dtype : 2
     * userId : 1
     */

    /**
     * 认证状态
     */
    private int authStatus;
    /**
     * 头像URL地址
     */
    private String avatar;
    /**
     * 经纪人认证状态
     */
    private int brokerAuthStatus;
    /**
     * 车主认证状态
     */
    private int carOwnerAuthStatus;
    /**
     * 司机认证状态
     */
    private int driverAuthStatus;
    /**
     * 用户类型
     */
    private int dtype;
    /**
     * 手机号码
     */
    private String mobile;
    /**
     * 姓名
     */
    private String name;
    /**
     * 用户主键
     */
    private long userId;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getBrokerAuthStatus() {
        return brokerAuthStatus;
    }

    public void setBrokerAuthStatus(int brokerAuthStatus) {
        this.brokerAuthStatus = brokerAuthStatus;
    }

    public int getCarOwnerAuthStatus() {
        return carOwnerAuthStatus;
    }

    public void setCarOwnerAuthStatus(int carOwnerAuthStatus) {
        this.carOwnerAuthStatus = carOwnerAuthStatus;
    }

    public int getDriverAuthStatus() {
        return driverAuthStatus;
    }

    public void setDriverAuthStatus(int driverAuthStatus) {
        this.driverAuthStatus = driverAuthStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The accessor pair is spelled dType while the field is dtype, so tools that take property
     * names from accessors and tools that read field names see different spellings.
     */
    public int getdType() {
        return dtype;
    }

    public void setdType(int dType) {
        this.dtype = dType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * userId is a primitive long, so an instance built without one returns 0.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
