/*
 * A typed form of an accepted-order list item: ids are long; tonnage, freight and distance are
 * double; status, freeze status and type are int; places, names, phones and timestamps stay
 * Strings. The order status appears three ways, as an int code, a nested StatusEnumBean object and
 * a display string, and the order source as an int plus an enum-name string. Each is stored by its
 * own setter with no cross-check. Unset primitives read 0, and unset objects and Strings read
 * null.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 已接订单列表项
 */

public class ReceivedGoodsOrderItemBean {
    /**
     * 订单经纪人ID
     */
    private long orderBrokerId;
    /**
     * 经纪人ID
     */
    private long brokerId;
    /**
     * 经纪人头像URL
     */
    private String brokerLogo;
    /**
     * 经纪人姓名
     */
    private String brokerName;
    /**
     * 经纪人手机号码
     */
    private String brokerPhone;
    /**
     * 货主头像
     */
    private String businessLogo;
    /**
     * 货主姓名
     */
    private String businessName;
    /**
     * 货物类别
     */
    private String cargoType;
    /**
     * 装货地
     */
    private String deliveryPlace;
    /**
     * 与当前司机位置的距离 单位公里
     */
    private double distance;
    /**
     * 冻结描述
     */
    private String freezeMsg;
    /**
     * 冻结状态
     */
    private int freezeStatus;
    /**
     * --运费
     */
    private double freight;
    /**
     * 开始定位时间
     */
    private String gpsStartTime;
    /**
     * 订单主键
     */
    private long id;
    /**
     * 剩余吨位
     */
    private double leftTon;
    /**
     * 装货开始时间
     */
    private String loadDateBegin;
    /**
     * 装货截止时间
     */
    private String loadDateEnd;
    /**
     * 货主订单ID
     */
    private long orderBusinessId;
    /**
     * ---------卸货地
     */

    private String receivePlace;


    /**
     * 订单状态
     */
    private int status;
    /**
     * 订单状态枚举--详见StatusEnumBean
     */
    private StatusEnumBean statusEnum;
    /**
     * 订单状态
     */
    private String statusStr;

    /**
     * 临时剩余吨位
     */
    private double tempLeftTon;
    /**
     * 吨位
     */
    private double ton;
    /**
     * 订单来源
     */
    private int type;
    /**
     * 订单来源
     */
    private String typeEnum;

    /**
     * Two separate long ids; setting one never touches the other, and an unset id reads 0.
     */
    public long getOrderBrokerId() {
        return orderBrokerId;
    }

    public void setOrderBrokerId(long orderBrokerId) {
        this.orderBrokerId = orderBrokerId;
    }

    public long getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(long brokerId) {
        this.brokerId = brokerId;
    }

    public String getBrokerLogo() {
        return brokerLogo;
    }

    public void setBrokerLogo(String brokerLogo) {
        this.brokerLogo = brokerLogo;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    /**
     * Distance is a double, so a value such as 12.5 keeps its fraction; this class applies no
     * rounding.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getFreezeMsg() {
        return freezeMsg;
    }

    public void setFreezeMsg(String freezeMsg) {
        this.freezeMsg = freezeMsg;
    }

    /**
     * freezeStatus is an int here, so an unset value and an explicit 0 read back the same.
     */
    public int getFreezeStatus() {
        return freezeStatus;
    }

    public void setFreezeStatus(int freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    /**
     * Freight is a double returned as stored; this class does no currency formatting.
     */
    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    /**
     * gpsStartTime and the loading window stay Strings and are not parsed here.
     */
    public String getGpsStartTime() {
        return gpsStartTime;
    }

    public void setGpsStartTime(String gpsStartTime) {
        this.gpsStartTime = gpsStartTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * leftTon and tempLeftTon are independent doubles, and with ton the three amounts are not
     * checked against each other, so a leftTon larger than ton is accepted.
     */
    public double getLeftTon() {
        return leftTon;
    }

    public void setLeftTon(double leftTon) {
        this.leftTon = leftTon;
    }

    public String getLoadDateBegin() {
        return loadDateBegin;
    }

    public void setLoadDateBegin(String loadDateBegin) {
        this.loadDateBegin = loadDateBegin;
    }

    public String getLoadDateEnd() {
        return loadDateEnd;
    }

    public void setLoadDateEnd(String loadDateEnd) {
        this.loadDateEnd = loadDateEnd;
    }

    /**
     * The cargo-owner order id is a long here, whereas ReceivedGoodsBean keeps it as a String.
     */
    public long getOrderBusinessId() {
        return orderBusinessId;
    }

    public void setOrderBusinessId(long orderBusinessId) {
        this.orderBusinessId = orderBusinessId;
    }

    public String getReceivePlace() {
        return receivePlace;
    }

    public void setReceivePlace(String receivePlace) {
        this.receivePlace = receivePlace;
    }

    /**
     * The int status, the StatusEnumBean and statusStr are set separately, so a caller updating
     * the status must set all three to keep them matching.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the nested StatusEnumBean instance as stored, or null when none was set.
     */
    public StatusEnumBean getStatusEnum() {
        return statusEnum;
    }

    public void setStatusEnum(StatusEnumBean statusEnum) {
        this.statusEnum = statusEnum;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public double getTempLeftTon() {
        return tempLeftTon;
    }

    public void setTempLeftTon(double tempLeftTon) {
        this.tempLeftTon = tempLeftTon;
    }

    public double getTon() {
        return ton;
    }

    public void setTon(double ton) {
        this.ton = ton;
    }

    /**
     * The int source code has typeEnum as its named form; they default to 0 and null respectively.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(String typeEnum) {
        this.typeEnum = typeEnum;
    }

    /**
     * Being a static nested class, it can be instantiated without an enclosing
     * ReceivedGoodsOrderItemBean.
     */
    public static class StatusEnumBean {

    }
}
