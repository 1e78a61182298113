/*
 * Holds user profile fields, status codes, counters, tokens and two text values as a plain mutable
 * bean. Setters store what they are given without any check, and getters return it unchanged. The
 * only derived result is isCheckPhone, which reads mobileAuthStatus.
 */
package com.calbevik.driver.modules.login.bean;

public class UserBean {
    public static final int BROKER_TYPE_INDIVIDUALS = 1;// 个人
    public static final int BROKER_TYPE_BUSINESS = 2;//商家

    /**
     * Every int status field is 0 until it is set, so an unset field reads the same as an explicit
     * 0.
     */
    private int authStatus;
    private String avatar;
    private int brokerAuthStatus;
    private int brokerAuthType;
    private int carAuthType;
    private int carOwnerAuthStatus;
    private int driverAuthStatus;
    private int transportationCapacitySupplierStatus;
    private String mobile;
    private String name;
    private String rongCloudId;
    private String rongCloudToken;
    private String token;
    private int userAuthSucessType;
    /**
     * Stored as a long and 0 until set.
     */
    private long userId;
    private String userSn;
    /**
     * The counts are stored as given; nothing here keeps them non-negative or in step with any
     * list.
     */
    private int myCarCount;
    private int myDriverCount;
    private int mobileAuthStatus;

    /**
     * Both values are kept as text, so this class does no parsing, rounding or formatting. A
     * caller that needs numbers must convert them and handle null itself.
     */
    private String totleAmount;
    private String avgScore;

    /**
     * Only the exact code 1 counts. For example, mobileAuthStatus 1 gives true, while 0 (the unset
     * default), 2 or -1 give false.
     */
    public boolean isCheckPhone() {
        return getMobileAuthStatus() == 1;
    }

    public int getMobileAuthStatus() {
        return mobileAuthStatus;
    }

    public void setMobileAuthStatus(int mobileAuthStatus) {
        this.mobileAuthStatus = mobileAuthStatus;
    }

    public String getTotleAmount() {
        return totleAmount;
    }

    public void setTotleAmount(String totleAmount) {
        this.totleAmount = totleAmount;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBrokerAuthStatus() {
        return brokerAuthStatus;
    }

    public void setBrokerAuthStatus(int brokerAuthStatus) {
        this.brokerAuthStatus = brokerAuthStatus;
    }

    public int getBrokerAuthType() {
        return brokerAuthType;
    }

    public void setBrokerAuthType(int brokerAuthType) {
        this.brokerAuthType = brokerAuthType;
    }

    public int getCarAuthType() {
        return carAuthType;
    }

    public void setCarAuthType(int carAuthType) {
        this.carAuthType = carAuthType;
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

    public int getTransportationCapacitySupplierStatus() {
        return transportationCapacitySupplierStatus;
    }

    public void setTransportationCapacitySupplierStatus(int transportationCapacitySupplierStatus) {
        this.transportationCapacitySupplierStatus = transportationCapacitySupplierStatus;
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

    public String getRongCloudId() {
        return rongCloudId;
    }

    public void setRongCloudId(String rongCloudId) {
        this.rongCloudId = rongCloudId;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserAuthSucessType() {
        return userAuthSucessType;
    }

    public void setUserAuthSucessType(int userAuthSucessType) {
        this.userAuthSucessType = userAuthSucessType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getMyCarCount() {
        return myCarCount;
    }

    public void setMyCarCount(int myCarCount) {
        this.myCarCount = myCarCount;
    }

    public int getMyDriverCount() {
        return myDriverCount;
    }

    public void setMyDriverCount(int myDriverCount) {
        this.myDriverCount = myDriverCount;
    }

    public String getUserSn() {
        return userSn;
    }

    public void setUserSn(String userSn) {
        this.userSn = userSn;
    }

    /**
     * Builds one line of the form UserBean{name=value, ...}, with string values in single quotes.
     * A null string prints as null, still inside the quotes.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "authStatus=" + authStatus +
                ", avatar='" + avatar + '\'' +
                ", brokerAuthStatus=" + brokerAuthStatus +
                ", brokerAuthType=" + brokerAuthType +
                ", carAuthType=" + carAuthType +
                ", carOwnerAuthStatus=" + carOwnerAuthStatus +
                ", driverAuthStatus=" + driverAuthStatus +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", rongCloudId='" + rongCloudId + '\'' +
                ", rongCloudToken='" + rongCloudToken + '\'' +
                ", token='" + token + '\'' +
                ", userAuthSucessType=" + userAuthSucessType +
                ", userId=" + userId +
                ", userSn='" + userSn + '\'' +
                ", myCarCount=" + myCarCount +
                ", myDriverCount=" + myDriverCount +
                ", mobileAuthStatus=" + mobileAuthStatus +
                ", totleAmount='" + totleAmount + '\'' +
                ", avgScore='" + avgScore + '\'' +
                '}';
    }

    /**
     * Returns the constant BROKER_TYPE_INDIVIDUALS, which is 1. This gives callers a static method
     * in place of reading the field directly.
     */
    public static int getBrokerTypeIndividuals() {
        return BROKER_TYPE_INDIVIDUALS;
    }
}
