/*
 * A mutable data holder for one freight order: locations, tonnage, prices, fees, status codes, the
 * people involved, and the broker, business and promotion links. Every field is private and is
 * read or written only through its plain get/set pair. No method validates, converts or derives
 * anything, so any consistency between related fields is left to the code that fills them. The
 * public constants are code values for callers to compare with. The class never checks its own
 * fields against them, and several groups reuse the same numbers.
 */
package com.calbevik.driver.modules.main.bean;

/**
 * 订单
 */
public class Order {

    /**
     * Codes for isBrevity: 1 means not a repeat order and 2 means a repeat order. An order whose
     * isBrevity was never set holds the int default 0, which matches neither code.
     */
    public static final int NO_BREVITY = 1;
    public static final int IS_BREVITY = 2;

    /**
     * Order-type codes 0 to 3. No field in this class is declared with these codes.
     * ORDERTYPE_PUBLIC has the value 0, as do STATUS_WAIT_CONFIRMED and TYPE_BROADCAST, so a 0
     * only has meaning against the field it was read from.
     */
    public static final int ORDERTYPE_PUBLIC = 0;//公开订单
    public static final int ORDERTYPE_LIST = 1;//待接订单
    public static final int ORDERTYPE_AGAIN = 2;//再来一单
    public static final int ORDERTYPE_CONTINUE = 3;//继续发货

    /**
     * These are Strings, so by type they can only be compared with freightTonTypeEnum, not with
     * the int freightTonType. Compare them with equals rather than ==, since a deserialized String
     * is not necessarily the same instance as the constant.
     */
    public static final String FREIGHT_TON_TYPE_MIN = "MIN";//最小
    public static final String FREIGHT_TON_TYPE_RECEIVE = "RECEIVE";//按接单吨位
    public static final String FREIGHT_TON_TYPE_DELIVERY = "DELIVERY"; //按卸单吨位

    /**
     * String payment codes. Like the freight-ton codes, they match the String paymentTypeEnum by
     * type and not the int paymentType.
     */
    public static final String PAYMENT_TYPE_DEFER = "DEFER";//到付
    public static final String PAYMENT_TYPE_ADVANCE = "ADVANCE";//先付

    /**
     * Flag values 0 and 1. No field in this class is declared to hold them.
     */
    public static final int NO_REPLACE = 0;
    public static final int IS_REPLACE = 1;

    /**
     * 待确认
     */
    public static final int STATUS_WAIT_CONFIRMED = 0;
    /**
     * 待接单
     */
    public static final int STATUS_WAIT_RECEIPT_ORDERS = 1;
    /**
     * 发车中
     */
    public static final int STATUS_DISPATCHING_CARS = 2;
    /**
     * 运输中
     */
    public static final int STATUS_IN_TRANSPORTATION = 3;
    /**
     * 待充值
     */
    public static final int STATUS_WAIT_RECHARGE = 4;
    /**
     * 已结束
     */
    public static final int STATUS_HAS_ENDED = 5;
    /**
     * 已取消
     */
    public static final int STATUS_ALREADY_CANCELED = 6;
    /**
     * 已过期
     */
    public static final int STATUS_EXPIRED = 7;
    /**
     * 拒绝代发
     */
    public static final int STATUS_REFUSED_TO_SEND_ON_BEHALF = 8;
    /**
     * 订单接单超时
     */
    public static final int STATUS_ORDER_TIMEOUT = 9;

    /**
     * 订单接单被拒绝
     */
    public static final int STATUS_ORDER_RECEIVED_REJECTED= 10;

    /**
     * Party-type codes 0 to 2. The type field defaults to 0, so an order whose type was never set
     * reads as TYPE_BROADCAST.
     */
    public static final int TYPE_BROADCAST = 0;
    public static final int TYPE_BROKER = 1;
    public static final int TYPE_CLIENT = 2;

    /**
     * 运费计算方式：多趟多车，单趟多车，多趟单车
     * 0--->多趟多车，1--->单趟多车，2--->多趟单车
     */
    private int freightCalcType;

    /**
     * 单吨，0指的是多车，非0指的单吨
     */
    private double singleTon;

    //推广骑手
    private long orderCommonId;

    //运营
    private long orderBusinessId;

    //经纪人订单id
    private long orderBrokerId;

    //经纪人id
    private long brokerId;

    //经纪人订单编号
    private String brokerOrderSn;

    /**
     * Plain name fields. They are separate from businessNameStr, and setting one does not change
     * the other.
     */
    private String brokerName;
    private String businessName;
    //经纪人联系方式
    private String brokerPhone;

    //代发货订单id
    private long businessOrderId;

    //运营代发货消费类型, 0-无, 1-招商
    private int consumeType;

    //运营代发货消耗比例
    private double consumeRatio;

    /**
     * Defaults to false until setOpenOilGasFlag is called.
     */
    private boolean openOilGasFlag;

    /**
     * Returns the oil-gas profit as the raw String it was set to. No number parsing or formatting
     * happens here, and it is null if never set.
     */
    public String getOrderOilCost() {
        return orderOilCost;
    }

    public void setOrderOilCost(String orderOilCost) {
        this.orderOilCost = orderOilCost;
    }

    /**
     * 油气比利润
     */
    private String orderOilCost;

    /**
     * 油气比率
     */
    private String oilGasRatioStr;

    /**
     * Returns 0 when never set, which is neither NO_BREVITY (1) nor IS_BREVITY (2). Callers that
     * test only for IS_BREVITY treat 0 the same as "not a repeat".
     */
    public int getIsBrevity() {
        return isBrevity;
    }

    public void setIsBrevity(int isBrevity) {
        this.isBrevity = isBrevity;
    }

    /**
     * 是否重复单， 1-否， 2-是
     */
    private int isBrevity;

    //司机业务标识
    /**
     * 0:未申请
     * 1:已申请招商
     * 2:已申请挂靠
     * 3:已申请推广
     */
    private int driverApplyType;

    //竞拍订单id
    private long commonId;

    /**
     * commonId and orderCommonId are two independent long fields. Both default to 0, and setting
     * one leaves the other unchanged.
     */
    public long getCommonId() {
        return commonId;
    }

    public void setCommonId(long commonId) {
        this.commonId = commonId;
    }

    public long getOrderCommonId() {
        return orderCommonId;
    }

    public void setOrderCommonId(long orderCommonId) {
        this.orderCommonId = orderCommonId;
    }

    /**
     * Defaults to 0 when never set. Its setter, setOrderBusinessId, is declared further down.
     */
    public long getOrderBusinessId() {
        return orderBusinessId;
    }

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

    public String getBrokerOrderSn() {
        return brokerOrderSn;
    }

    public void setBrokerOrderSn(String brokerOrderSn) {
        this.brokerOrderSn = brokerOrderSn;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }

    /**
     * Setter for orderBusinessId. It is kept apart from its getter but writes the same field.
     */
    public void setOrderBusinessId(long orderBusinessId) {
        this.orderBusinessId = orderBusinessId;
    }

    public long getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(long businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public int getDriverApplyType() {
        return driverApplyType;
    }

    public void setDriverApplyType(int driverApplyType) {
        this.driverApplyType = driverApplyType;
    }

    /**
     * orderSn and sn are separate String fields, and neither accessor falls back to the other when
     * one is null.
     */
    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * Amounts, fees, prices and tonnages below are doubles. Sums of money can therefore pick up
     * binary rounding: for example, 0.1 + 0.2 gives 0.30000000000000004. Unset values read as 0.0.
     */
    private double amount;
    private String carType;
    private String cargoType;
    private String cargoTypeClassificationValue;
    private String clientName;
    private String consigneeName;
    private String consigneePhone;
    private String consignerName;
    private String consignerPhone;
    /**
     * Creation and load dates are stored as Strings exactly as received. No parsing or time-zone
     * handling happens in this class.
     */
    private String createdDate;
    /**
     * Coordinates default to 0.0. An order with no coordinates set is therefore indistinguishable
     * from one at latitude 0, longitude 0.
     */
    private double deliveryLatitude;
    private double deliveryLongitude;
    private String deliveryPlace;
    private String deliveryPlaceNickname;// 收货地别名
    private String deliveryPlaceDetail; // 收货临时地
    private String receivePlaceNickname;// 发货地别名
    private String receivePlaceDetail;// 发货临时地

    /**
     * No unit is attached to distance here. It is stored and returned as given.
     */
    private double distance;
    private double emptyFreight;
    /**
     * freight and freightStr are separate Strings. Neither is computed from the other or from the
     * numeric price fields.
     */
    private String freight;
    private String freightStr;
    private String freezeMsg;
    private int freezeStatus;
    /**
     * int code, separate from the String freightTonTypeEnum. Changing one does not update the
     * other.
     */
    private int freightTonType;
    private int hidden;
    /**
     * Order id. It is 0 until setId is called.
     */
    private long id;
    /**
     * The tonnage fields (leftTon, totalTon, receivedTons, shippingTons, pending tons and
     * paymentTon) are stored independently. Nothing here keeps, for example, leftTon at or below
     * totalTon.
     */
    private double leftTon;
    private String loadDateBegin;
    private String loadDateEnd;
    private double loadFee;
    private String memo;
    private String orderSn;
    private int overTime;
    private double paymentTon;
    /**
     * String payment code, meant to be compared with PAYMENT_TYPE_DEFER or PAYMENT_TYPE_ADVANCE by
     * type.
     */
    private String paymentTypeEnum;
    private double pendingReceivedTons;
    private double pendingShippingTons;

    private double receiveLatitude;
    private double receiveLongitude;
    private String receivePlace;
    private String receivePlaceStr;
    private double receivedTons;
    private String sn;
    /**
     * Int status. Its default of 0 equals STATUS_WAIT_CONFIRMED, so an order whose status was
     * never set reads as waiting for confirmation.
     */
    private int status;
    private String statusEnum;
    private double taxThresholdFreight;
    private double totalTon;
    /**
     * Int party type, compared with the TYPE_ constants. Its default of 0 equals TYPE_BROADCAST.
     */
    private int type;
    private String typeEnum;
    private double unloadFee;
    private String cargoTypeStr;
    private double singlePrice;
    private String singlePriceStr;
    private double shippingTons;
    /**
     * Int payment type, separate from paymentTypeEnum, with no link between the two.
     */
    private int paymentType;
    private int buttonFlag;
    private String freightTonTypeEnum;
    private String businessNameStr;
    private String deliveryPlaceStr;
    /**
     * Stored exactly as given. No masking of digits happens in this class.
     */
    private String hidePhoneNum;

    public String getFreezeMsg() {
        return freezeMsg;
    }

    public void setFreezeMsg(String freezeMsg) {
        this.freezeMsg = freezeMsg;
    }

    public String getDriverLogo() {
        return driverLogo;
    }

    public void setDriverLogo(String driverLogo) {
        this.driverLogo = driverLogo;
    }

    public int getFreezeStatus() {
        return freezeStatus;
    }

    public void setFreezeStatus(int freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    /**
     * Its accessors are declared above it. Field order has no effect on Java access.
     */
    private String driverLogo;

    /**
     * This getter, the three place getters after it and getOilGasRatioStr have no matching setter
     * in this class. Code that holds an Order cannot assign these five fields through a method.
     */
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

    public String getOilGasRatioStr() {
        return oilGasRatioStr;
    }

    /**
     * Following the field's doc, 0 means a multi-car order and any non-zero value is the single
     * ton. For example, 0.0 means multi-car and 30.0 means single ton 30.
     */
    public double getSingleTon() {
        return singleTon;
    }

    public void setSingleTon(double singleTon) {
        this.singleTon = singleTon;
    }

    /**
     * Per the field's doc: 0 is multi-trip multi-car, 1 is single-trip multi-car and 2 is
     * multi-trip single-car. No value is range-checked.
     */
    public int getFreightCalcType() {
        return freightCalcType;
    }

    public void setFreightCalcType(int freightCalcType) {
        this.freightCalcType = freightCalcType;
    }

    /**
     * Per the field's comment, 0 means none and 1 means the merchant-recruitment kind.
     * setConsumeType accepts any int.
     */
    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    public String getHidePhoneNum() {
        return hidePhoneNum;
    }

    public void setHidePhoneNum(String hidePhoneNum) {
        this.hidePhoneNum = hidePhoneNum;
    }

    public String getBrokerAvatar() {
        return brokerAvatar;
    }

    public void setBrokerAvatar(String brokerAvatar) {
        this.brokerAvatar = brokerAvatar;
    }

    /**
     * Declared after its accessors, which read and write it directly.
     */
    private String brokerAvatar;

    /**
     * Returned and stored as a raw int. No flag constants for it are declared in this class.
     */
    public int getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(int buttonFlag) {
        this.buttonFlag = buttonFlag;
    }

    public String getCargoTypeStr() {
        return cargoTypeStr;
    }

    public void setCargoTypeStr(String cargoTypeStr) {
        this.cargoTypeStr = cargoTypeStr;
    }

    public String getSinglePriceStr() {
        return singlePriceStr;
    }

    public void setSinglePriceStr(String singlePriceStr) {
        this.singlePriceStr = singlePriceStr;
    }

    /**
     * Display-string counterpart of freight. It is null unless set explicitly.
     */
    public String getFreightStr() {
        return freightStr;
    }

    public void setFreightStr(String freightStr) {
        this.freightStr = freightStr;
    }

    public String getBusinessNameStr() {
        return businessNameStr;
    }

    public void setBusinessNameStr(String businessNameStr) {
        this.businessNameStr = businessNameStr;
    }

    public String getDeliveryPlaceStr() {
        return deliveryPlaceStr;
    }

    public void setDeliveryPlaceStr(String deliveryPlaceStr) {
        this.deliveryPlaceStr = deliveryPlaceStr;
    }

    public String getReceivePlaceStr() {
        return receivePlaceStr;
    }

    public void setReceivePlaceStr(String receivePlaceStr) {
        this.receivePlaceStr = receivePlaceStr;
    }

    /**
     * Boolean getter named with the is prefix, following the JavaBeans convention for boolean
     * properties.
     */
    public boolean isOpenOilGasFlag() {
        return openOilGasFlag;
    }

    public void setOpenOilGasFlag(boolean openOilGasFlag) {
        this.openOilGasFlag = openOilGasFlag;
    }


    /**
     * Returns the stored double as given, or 0.0 if never set.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public String getCargoTypeClassificationValue() {
        return cargoTypeClassificationValue;
    }

    public void setCargoTypeClassificationValue(String cargoTypeClassificationValue) {
        this.cargoTypeClassificationValue = cargoTypeClassificationValue;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsignerName() {
        return consignerName;
    }

    public void setConsignerName(String consignerName) {
        this.consignerName = consignerName;
    }

    public String getConsignerPhone() {
        return consignerPhone;
    }

    public void setConsignerPhone(String consignerPhone) {
        this.consignerPhone = consignerPhone;
    }


    /**
     * Stored without bounds. No scale, such as 0 to 1 or a percentage, is enforced here.
     */
    public double getConsumeRatio() {
        return consumeRatio;
    }

    public void setConsumeRatio(double consumeRatio) {
        this.consumeRatio = consumeRatio;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public double getDeliveryLatitude() {
        return deliveryLatitude;
    }

    public void setDeliveryLatitude(double deliveryLatitude) {
        this.deliveryLatitude = deliveryLatitude;
    }

    public double getDeliveryLongitude() {
        return deliveryLongitude;
    }

    public void setDeliveryLongitude(double deliveryLongitude) {
        this.deliveryLongitude = deliveryLongitude;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getEmptyFreight() {
        return emptyFreight;
    }

    public void setEmptyFreight(double emptyFreight) {
        this.emptyFreight = emptyFreight;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Returns the int ton-type code. Compare it as an int, not against the FREIGHT_TON_TYPE_
     * String constants.
     */
    public int getFreightTonType() {
        return freightTonType;
    }

    public void setFreightTonType(int freightTonType) {
        this.freightTonType = freightTonType;
    }

    /**
     * Compare the result with FREIGHT_TON_TYPE_MIN, RECEIVE or DELIVERY using equals. It may be
     * null, so call equals on the constant.
     */
    public String getFreightTonTypeEnum() {
        return freightTonTypeEnum;
    }

    public void setFreightTonTypeEnum(String freightTonTypeEnum) {
        this.freightTonTypeEnum = freightTonTypeEnum;
    }

    /**
     * Int flag with no constants declared for it. It defaults to 0.
     */
    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public double getLoadFee() {
        return loadFee;
    }

    public void setLoadFee(double loadFee) {
        this.loadFee = loadFee;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Stored as a raw int with no unit given in this class.
     */
    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public double getPaymentTon() {
        return paymentTon;
    }

    public void setPaymentTon(double paymentTon) {
        this.paymentTon = paymentTon;
    }

    /**
     * Int code, unrelated by code to the String PAYMENT_TYPE_ constants.
     */
    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * May be null. Call equals on PAYMENT_TYPE_DEFER or PAYMENT_TYPE_ADVANCE rather than on this
     * value.
     */
    public String getPaymentTypeEnum() {
        return paymentTypeEnum;
    }

    public void setPaymentTypeEnum(String paymentTypeEnum) {
        this.paymentTypeEnum = paymentTypeEnum;
    }

    public double getPendingReceivedTons() {
        return pendingReceivedTons;
    }

    public void setPendingReceivedTons(double pendingReceivedTons) {
        this.pendingReceivedTons = pendingReceivedTons;
    }

    public double getPendingShippingTons() {
        return pendingShippingTons;
    }

    public void setPendingShippingTons(double pendingShippingTons) {
        this.pendingShippingTons = pendingShippingTons;
    }

    public double getReceiveLatitude() {
        return receiveLatitude;
    }

    public void setReceiveLatitude(double receiveLatitude) {
        this.receiveLatitude = receiveLatitude;
    }

    public double getReceiveLongitude() {
        return receiveLongitude;
    }

    public void setReceiveLongitude(double receiveLongitude) {
        this.receiveLongitude = receiveLongitude;
    }

    public String getReceivePlace() {
        return receivePlace;
    }

    public void setReceivePlace(String receivePlace) {
        this.receivePlace = receivePlace;
    }

    /**
     * Independent of leftTon and totalTon. Updating received tons does not recompute either of
     * them.
     */
    public double getReceivedTons() {
        return receivedTons;
    }

    public void setReceivedTons(double receivedTons) {
        this.receivedTons = receivedTons;
    }

    public double getShippingTons() {
        return shippingTons;
    }

    public void setShippingTons(double shippingTons) {
        this.shippingTons = shippingTons;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    /**
     * Returns sn, not orderSn.
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * The String status label is stored separately from the int status. setStatus does not update
     * it, and this getter does not derive it from status.
     */
    public String getStatusEnum() {
        return statusEnum;
    }

    public void setStatusEnum(String statusEnum) {
        this.statusEnum = statusEnum;
    }

    public double getTaxThresholdFreight() {
        return taxThresholdFreight;
    }

    public void setTaxThresholdFreight(double taxThresholdFreight) {
        this.taxThresholdFreight = taxThresholdFreight;
    }

    public double getTotalTon() {
        return totalTon;
    }

    public void setTotalTon(double totalTon) {
        this.totalTon = totalTon;
    }

    /**
     * Int party type. For example, 2 matches TYPE_CLIENT.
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

    public double getUnloadFee() {
        return unloadFee;
    }

    public void setUnloadFee(double unloadFee) {
        this.unloadFee = unloadFee;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, including values outside the STATUS_ codes 0 to 10, and does not update
     * statusEnum.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getBrokerName() {
        return brokerName;
    }

    /**
     * Plain assignment. Null is accepted and is what getBrokerName then returns.
     */
    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * Plain assignment, independent of setBusinessNameStr.
     */
    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
