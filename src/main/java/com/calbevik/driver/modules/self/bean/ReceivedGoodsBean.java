/*
 * Holds one entry of the accepted-order list, keeping every amount, weight, distance, id and
 * status as an unparsed String, so values pass through exactly as received and any arithmetic
 * happens in callers. Beside the order fields it carries the loading and unloading places with
 * nickname and detail text, the cargo owner and broker contact details, the freight pricing mode
 * and the oil-payment figures, and a freeze status. Some fields are declared below their
 * accessors, which Java allows because the position of an instance field does not affect methods
 * that use it. Unset Strings read null and unset ints 0.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 已接订单列表
 */

public class ReceivedGoodsBean {
    /**
     * 装货地
     */
    private String deliveryPlace;

    /**
     * The nickname and detail for the unloading place are held apart from receivePlace; nothing
     * here joins them into one address.
     */
    private String receivePlaceNickname;
    private String receivePlaceDetail;
    /**
     * 卸货地
     */
    private String receivePlace;
    /**
     * 运费
     */
    private String freight;
    /**
     * 货物类别
     */
    private String cargoType;
    /**
     * 吨位
     */
    private String ton;
    /**
     * 距离公里数
     */
    private String distance;
    /**
     * 剩余吨位
     */
    private String leftTon;
    /**
     * 货主头像
     */
    private String businessLogo;
    /**
     * 货主姓名
     */
    private String businessName;
    /**
     * 装货开始时间
     */
    private String loadDateBegin;
    /**
     * 装货截止时间
     */
    private String loadDateEnd;
    /**
     * Order type and status are raw Strings kept apart from typeEnum and statusEnum further down;
     * no accessor converts one into the other.
     */
    private String type;//订单类型
    private String gpsStartTime;//装货定位时间
    private String status;//订单状态
    /**
     * Both ids are Strings here, while ReceivedGoodsOrderItemBean holds fields of the same names
     * as long, so moving data between the two types needs an explicit conversion.
     */
    private String orderBrokerId;
    private String id;
    private String orderBusinessId;//货主订单号
    public String getDeliveryPlaceNickname() {
        return deliveryPlaceNickname;
    }
    public String getDeliveryPlaceDetail() {
        return deliveryPlaceDetail;
    }
    public String getReceivePlaceNickname() {
        return receivePlaceNickname;
    }
    public String getReceivePlaceDetail() {
        return receivePlaceDetail;
    }

    /**
     * These are declared after the getters that read them; field order within the class does not
     * change behaviour.
     */
    private String deliveryPlaceNickname;
    private String deliveryPlaceDetail;

    /**
     * 运费计算方式
     */
    private int freightCalcType;
    /**
     * 单价
     */
    private String singlePriceStr;
    //订单是否有备注信息
    private int isBrevity;
    /**
     * 隐私号
     */
    private int hidePhoneNum;
    /**
     * freightStr sits beside freight and singlePriceStr, and each is set on its own, so the
     * display text and the raw freight can differ if only one is updated.
     */
    private String freightStr;//运费
    /**
     * The phone is a String; hidePhoneNum is a separate int and does not change what
     * getBusinessPhone returns.
     */
    private String businessPhone;//货主电话

    /**
     * 油款比例
     */

    private String oilGasRatio;

    /**
     * 代付油款
     */

    private String orderOilCost;


    /**
     * Oil cost and oil ratio are Strings, so this class does no rounding or arithmetic on them.
     */
    public String getOrderOilCost() {
        return orderOilCost;
    }

    public void setOrderOilCost(String orderOilCost) {
        this.orderOilCost = orderOilCost;
    }

    public String getOilGasRatio() {
        return oilGasRatio;
    }

    public void setOilGasRatio(String oilGasRatio) {
        this.oilGasRatio = oilGasRatio;
    }

    /**
     * freightCalcType is a primitive int, so an order with no value supplied reads 0.
     */
    public int getFreightCalcType() {
        return freightCalcType;
    }

    public void setFreightCalcType(int freightCalcType) {
        this.freightCalcType = freightCalcType;
    }

    public String getFreightStr() {
        return freightStr;
    }

    public void setFreightStr(String freightStr) {
        this.freightStr = freightStr;
    }

    public String getSinglePriceStr() {
        return singlePriceStr;
    }

    public void setSinglePriceStr(String singlePriceStr) {
        this.singlePriceStr = singlePriceStr;
    }

    /**
     * isBrevity is an int rather than a boolean; the accessor returns the stored number unchanged.
     */
    public int getIsBrevity() {
        return isBrevity;
    }

    public void setIsBrevity(int isBrevity) {
        this.isBrevity = isBrevity;
    }

    public int getHidePhoneNum() {
        return hidePhoneNum;
    }

    public void setHidePhoneNum(int hidePhoneNum) {
        this.hidePhoneNum = hidePhoneNum;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderBrokerId() {
        return orderBrokerId;
    }

    public void setOrderBrokerId(String orderBrokerId) {
        this.orderBrokerId = orderBrokerId;
    }

    public String getOrderBusinessId() {
        return orderBusinessId;
    }

    public void setOrderBusinessId(String orderBusinessId) {
        this.orderBusinessId = orderBusinessId;
    }

    /**
     * 经纪人头像
     */
    private String brokerLogo;

    public String getBusinessLogo() {
        return businessLogo;
    }

    public String getBrokerLogo() {
        return brokerLogo;
    }

    public void setBrokerLogo(String brokerLogo) {
        this.brokerLogo = brokerLogo;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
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

    /**
     * The broker fields sit after their accessors and are independent of the cargo owner's
     * businessName and businessPhone.
     */
    private String brokerName;
    private String brokerPhone;
    private String brokerId;
    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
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

    public String getGpsStartTime() {
        return gpsStartTime;
    }

    /**
     * The parameter name differs from the field, but the value is stored in gpsStartTime.
     */
    public void setGpsStartTime(String startTime) {
        this.gpsStartTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    public String getReceivePlace() {
        return receivePlace;
    }

    public void setReceivePlace(String receivePlace) {
        this.receivePlace = receivePlace;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public String getTon() {
        return ton;
    }

    public void setTon(String ton) {
        this.ton = ton;
    }

    /**
     * Distance arrives as text here, while ReceivedGoodsOrderItemBean holds it as a double in
     * kilometres.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLeftTon() {
        return leftTon;
    }

    public void setLeftTon(String leftTon) {
        this.leftTon = leftTon;
    }

    public String getFreezeStatus() {
        return freezeStatus;
    }

    public void setFreezeStatus(String freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    public String getFreezeMsg() {
        return freezeMsg;
    }

    public void setFreezeMsg(String freezeMsg) {
        this.freezeMsg = freezeMsg;
    }

    /**
     * The freeze status is a String here but an int in ReceivedGoodsOrderItemBean.
     */
    private String freezeStatus;
    private String freezeMsg;
    /**
     * 订单状态枚举
     */
    private String statusEnum;
    public String getStatusEnum() {
        return statusEnum;
    }

    public void setStatusEnum(String statusEnum) {
        this.statusEnum = statusEnum;
    }

    public String getTempLeftTon() {
        return tempLeftTon;
    }

    public void setTempLeftTon(String tempLeftTon) {
        this.tempLeftTon = tempLeftTon;
    }

    public String getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(String typeEnum) {
        this.typeEnum = typeEnum;
    }

    /**
     * tempLeftTon is independent of leftTon; setting one leaves the other untouched.
     */
    private String tempLeftTon;
    /*
    * 订单来源
    * */
    private String typeEnum;

}
