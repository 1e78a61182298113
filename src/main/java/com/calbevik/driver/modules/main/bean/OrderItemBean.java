/*
 * Carries one waybill's data for the driver app as a mutable, Serializable bean. It holds
 * identifiers, parties, places and coordinates, tonnage, fees, settlement data and status codes.
 * It has no logic: each accessor only stores or returns its own field, with no validation,
 * conversion or derived computation. The public int constants name the values expected in the
 * status-type fields. Until set, numbers read 0, booleans false and object fields null, so a
 * freshly built instance already has the status value of STATUS_WAITING_LOADED.
 */
package com.calbevik.driver.modules.main.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change can
 * no longer be read back.
 */
public class OrderItemBean implements Serializable {
    //运单状态
    public static final int STATUS_WAITING_LIST = -2;//等待队列(仅在前端使用)
    public static final int STATUS_TRANSIT_LIST = -1;//在途队列(仅在前端使用)
    /**
     * This equals the default value of an int field, so an instance whose status was never set
     * compares equal to this constant.
     */
    public static final int STATUS_WAITING_LOADED = 0;//待装车
    public static final int STATUS_WAITING_UNLOADED = 1;//装车缺吨待补单
    public static final int STATUS_REJECTED = 2;//被拒绝
    public static final int STATUS_PENDING_RECEIPT_AUDIT = 3;//待回单审核,只在老司机收到由其违约造成的审核
    public static final int STATUS_BROKER_BEEN_DENIED = 4;//货主审核不通过,仅在离线指派中出现此状态
    public static final int STATUS_CONSIGNOR_BEEN_DENIED = 5;//司机审核不通过,仅在离线指派中出现此状态
    public static final int STATUS_DONE = 6;//已完成
    public static final int STATUS_BEEN_CANCELED = 7;//已取消
    public static final int STATUS_LOADING_TIMEOUT = 8;//等待装车超时
    public static final int STATUS_GRAB_SHEETING = 9;//已抢单，账期结算用，
    public static final int STATUS_WAITING_PAY = 10;//账期结算中
    public static final int STATUS_FINISH_PAY= 11;//账期已付款

    //车辆转出类型，对应转出车辆失败的情况
    public static final int ORDER_ITEM_HANDOVER_STATUS_STAY_UNDERTAKE = 20;//等待承接
    public static final int ORDER_ITEM_HANDOVER_STATUS_HAVE_UNDERTAKEN = 21;//已被承接
    public static final int ORDER_ITEM_HANDOVER_STATUS_REJECTED = 22;//已被驳回
    public static final int ORDER_ITEM_HANDOVER_STATUS_EXPIRED = 23;//已过期
    public static final int ORDER_ITEM_HANDOVER_STATUS_STAY_HANDOVER = 24;//等待交接


    /**
     * This field is separate from brokerLogo, and businessPhone is separate from brokerPhone.
     * Nothing in the bean copies one into the other, so a reader gets only whichever the data
     * source filled.
     */
    private String businessLogo;//货主头像
    private String businessPhone;//货主电话
    /**
     * The ratio and the fuel amounts are kept as text, not numbers. Any arithmetic needs a parse
     * by the caller, and Double.parseDouble throws on null, which is the value of an unset field.
     */
    private String oilGasRatio;//此运单存在结余燃气费比例
    private String baseId;//燃气卡id
    private String allocationOilMoney;//调拨加油金额
    private String allocationTime;//调拨加油时间
    private String orderOilCost;//此运单存在折枪比例启用燃气卡金额
    private String deliveryAreaCode;//发货地区域编码
    private String receiveAreaCode;//收货地区域编码
    /**
     * The four place fields and oilGasRatioStr have getters but no setters. Because they are
     * private, they can be filled only by reflective access such as field-based deserialization;
     * otherwise they stay null.
     */
    private String deliveryPlaceNickname;
    private String deliveryPlaceDetail;
    private String receivePlaceNickname;
    private String receivePlaceDetail;
    private String oilGasRatioStr;//结余燃气费比例
    /**
     * This is one of several tonnage fields: singleTon, currentTon, ton, paymentTon, originalTon,
     * totalTon and leftTon. Each is stored on its own, and setting one never updates another.
     */
    private double singleTon; //磅单吨,真实的装车重量
    /**
     * An unset instance reads 0, which the comment maps to per-vehicle pricing. A missing value
     * therefore cannot be told apart from an explicit per-vehicle choice.
     */
    private int freightCalcType; //运费计算方式,0按车计算,1按吨计算,2按体积
    private String overTime; //等待超时时间
    private int consumeType;//能源消耗类型
    /**
     * Each Str field is display text kept beside its raw counterpart (cargoType, singlePrice,
     * freight, businessName, deliveryPlace, receivePlace). The bean never formats one from the
     * other, so both must be set when either changes.
     */
    private String cargoTypeStr;//主营商品str
    private String singlePriceStr;//单价str
    private String freightStr;//运费str
    private String businessNameStr;//货主名str
    private String deliveryPlaceStr;//发货地str
    private String receivePlaceStr;//收货地str
    /**
     * openOilGasFlag and flay carry the same description but are stored separately, and both
     * default to false. Code that reads one will not see a value written to the other.
     */
    private boolean openOilGasFlag;//是否开启了燃气卡
    /**
     * brevityType and isBrevity use different codings, 1/0 against 1/2, and are not linked. The
     * default 0 of isBrevity falls outside its documented values 1 and 2.
     */
    private int brevityType;//从运单池进来为1，派单进来为0
    private int isBrevity;//1为下单，2为派单
    /**
     * This is only a flag. No getter here masks a phone field, so every number stays complete and
     * any hiding must happen where it is displayed.
     */
    private int hidePhoneNum;//0为不隐藏，1为隐藏
    private long orderCommonId;//默认运单Id
    private String payeeInfo;//收款信息
    /**
     * The settlement type is held as raw code text compared by string value, not as a Java enum.
     * Null means no type was supplied.
     */
    private String payTypeEnum;//结算类型(ACCOUNTSETTLE-账期结算；YUNDANBAO-货运险；
    // ONLINESETTLE-在线支付;OFFLINESETTLE-线下结算)
    private int clientPayType;//支付方式(1-自营在线支付,2-货主在线支付)
    private double consumeFee;//能源消耗费
    private double distanceFee;//里程费
    private boolean flay;//燃气卡是否开启
    private int invoiceStatus;//是否已开票
    private String memo;//燃气卡备注信息
    private String payStatusEnum;//结算状态
    /**
     * This value is stored as given and is not computed from freight, the fees or
     * serviceChargeMoney. Whoever sets those must also keep this one consistent with them.
     */
    private double payableFreight;//承运商实际可获得的运费
    private double paymentAmount;//账期结算单次应付金额
    private double serviceChargeMoney;//服务费金额
    private String createdDate;//运单创建时间
    /**
     * orderItemId, id and orderCommonId are three independent longs. All default to 0, so 0 also
     * reads as "not set".
     */
    private long orderItemId;
    /**
     * When the old-driver fields are not filled, the id reads 0 and the avatar, mobile and name
     * read null.
     */
    private long oldDriverId;//离线指派交接给老司机的时候,老司机id
    private String oldDirverAvatar;//老司机头像
    private String oldDriverMobile;//老司机手机号
    private String oldDriverName;//老司机名字
    private String plateNumber;//车牌号
    /**
     * The coordinates default to 0.0, which is a real point on the equator. From these fields
     * alone, an unset location cannot be told apart from one at latitude 0 and longitude 0.
     */
    private double deliveryLatitude;//发货地纬度
    private double deliveryLongitude;//发货地经度
    private double receiveLatitude;//收货地纬度
    private double receiveLongitude;//收货地经度
    /**
     * statusStr, status and statusEnum are three separate fields. Changing status through
     * setStatus leaves both strings as they were.
     */
    private String statusStr;//状态字符串
    private String rejecteReason;
    private double amount;
    private long brokerId;
    private String brokerLogo;
    private String brokerName;
    private String brokerPhone;
    private long businessId;
    private String businessName;
    /**
     * Like every numeric field, this defaults to 0 when the source omits it, and nothing here
     * checks it against the loaded tonnage.
     */
    private double capacityTonnage;//吨位
    private long carId;//车辆id
    private String carNumber;
    private String carType;
    private String cargoType;//主营商品
    private String cargoTypeClassificationValue;//商品分类型
    private String consigneeName;
    private String consigneePhone;
    private String receivePlace;
    private String consignerName;
    private String consignerPhone;
    /**
     * deliveryPlaceOri, deliveryPlace and deliveryPlaceStr (with the matching receive fields) are
     * three independent strings for the same place. Each must be set on its own.
     */
    private String deliveryPlaceOri;
    private String receivePlaceOri;
    private String deliveryPlace;
    private double consumeRatio;//能源消耗比例
    private double currentTon;//当前吨
    private double distance;
    private long driverId;
    private String driverLogo;//司机头像
    private String driverName;//司机名
    private String driverPhone;//司机手机号
    private double emptyFreight;//空运费
    /**
     * freezeStatus is an int, not a boolean, and defaults to 0. freezeMsg stays null unless a
     * reason is supplied.
     */
    private String freezeMsg;//货主冻结理由
    private int freezeStatus;//是否冻结
    private double freight;
    private long id;
    private String image;
    /**
     * Both load times are kept as text in whatever format the source sends. No parsing or ordering
     * check makes sure the begin time precedes the end time.
     */
    private String loadDateBegin;//期望开始装货时间
    private String loadDateEnd;//期望结束装货时间
    private double loadFee;//装车费
    private long orderBrokerId;//货主Id
    private String orderBrokerSn;//货主订单Id
    private long orderBusinessId;
    private String orderSn;
    private double originalTon;//总吨
    private String originalTonImageUrl;//上传的图片
    private double paymentTon;//装车吨
    private double singlePrice;//单价
    private String sn;//订单编号
    private double ton;//当前吨
    private double totalTon;//总吨
    private int transferNum;//转单次数
    /**
     * The value is stored, not derived. For example, with totalTon 30 and loadings of 10 and 8,
     * the expected value is 12. The setters for leftTon, totalTon and paymentTon never recompute
     * one another, so the sender must supply this figure.
     */
    private double leftTon;// 剩余待装车吨,原订单承运方可能存在关联多个装车记录的 多次装车行为,待装车吨 = 总吨 - 已产生装车吨
    private double unloadFee;//卸车费
    private String gpsStartTime;//装车开始开启gps的时间
    /**
     * freightTonType and freightTonTypeEnum form an int/text pair that nothing keeps in step.
     */
    private int freightTonType;//运费吨类型
    private String freightTonTypeEnum;
    /**
     * The default 0 lies outside the documented codes 1 to 4. paymentTypeEnum is kept separately
     * and is not derived from this value.
     */
    private int paymentType;//运费结算方式：1-现结，2-回收单结，3-面结，4-账期结
    private String paymentTypeEnum;
    /**
     * This field is expected to hold one of the STATUS constants declared above.
     */
    private int status;//运单状态
    private String statusEnum;
    /**
     * The default 0 is neither of the documented types 1 and 2. typeEnum is stored independently.
     */
    private int type;//运单类型：1-自营，2-三方
    private String typeEnum;
    /**
     * Longitude and latitude share one string here, unlike the separate double pairs used for the
     * delivery and receive places. The format is left to whoever writes and reads it.
     */
    private String gpsStartLonlat;//gps开始时的称重所在的经纬度
    private String gpsEndLonlat;//gps停止时的称重所在的经纬度

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getOilGasRatio() {
        return oilGasRatio;
    }

    public void setOilGasRatio(String oilGasRatio) {
        this.oilGasRatio = oilGasRatio;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getAllocationOilMoney() {
        return allocationOilMoney;
    }

    public void setAllocationOilMoney(String allocationOilMoney) {
        this.allocationOilMoney = allocationOilMoney;
    }

    public String getAllocationTime() {
        return allocationTime;
    }

    public void setAllocationTime(String allocationTime) {
        this.allocationTime = allocationTime;
    }

    public String getOrderOilCost() {
        return orderOilCost;
    }

    public void setOrderOilCost(String orderOilCost) {
        this.orderOilCost = orderOilCost;
    }

    public String getDeliveryAreaCode() {
        return deliveryAreaCode;
    }

    public void setDeliveryAreaCode(String deliveryAreaCode) {
        this.deliveryAreaCode = deliveryAreaCode;
    }

    public String getReceiveAreaCode() {
        return receiveAreaCode;
    }

    public void setReceiveAreaCode(String receiveAreaCode) {
        this.receiveAreaCode = receiveAreaCode;
    }

    /**
     * This accessor and the four that follow return fields that no method in the bean assigns.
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

    public double getSingleTon() {
        return singleTon;
    }

    public void setSingleTon(double singleTon) {
        this.singleTon = singleTon;
    }

    public int getFreightCalcType() {
        return freightCalcType;
    }

    public void setFreightCalcType(int freightCalcType) {
        this.freightCalcType = freightCalcType;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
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
     * Being a boolean, this getter is named with "is", so its bean property is openOilGasFlag.
     */
    public boolean isOpenOilGasFlag() {
        return openOilGasFlag;
    }

    public void setOpenOilGasFlag(boolean openOilGasFlag) {
        this.openOilGasFlag = openOilGasFlag;
    }

    public int getBrevityType() {
        return brevityType;
    }

    public void setBrevityType(int brevityType) {
        this.brevityType = brevityType;
    }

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

    public long getOrderCommonId() {
        return orderCommonId;
    }

    public void setOrderCommonId(long orderCommonId) {
        this.orderCommonId = orderCommonId;
    }

    public String getPayeeInfo() {
        return payeeInfo;
    }

    public void setPayeeInfo(String payeeInfo) {
        this.payeeInfo = payeeInfo;
    }

    public String getPayTypeEnum() {
        return payTypeEnum;
    }

    public void setPayTypeEnum(String payTypeEnum) {
        this.payTypeEnum = payTypeEnum;
    }

    public int getClientPayType() {
        return clientPayType;
    }

    public void setClientPayType(int clientPayType) {
        this.clientPayType = clientPayType;
    }

    public double getConsumeFee() {
        return consumeFee;
    }

    public void setConsumeFee(double consumeFee) {
        this.consumeFee = consumeFee;
    }

    public double getDistanceFee() {
        return distanceFee;
    }

    public void setDistanceFee(double distanceFee) {
        this.distanceFee = distanceFee;
    }

    /**
     * The bean property exposed here is named "flay", matching the field exactly.
     */
    public boolean isFlay() {
        return flay;
    }

    public void setFlay(boolean flay) {
        this.flay = flay;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPayStatusEnum() {
        return payStatusEnum;
    }

    public void setPayStatusEnum(String payStatusEnum) {
        this.payStatusEnum = payStatusEnum;
    }

    public double getPayableFreight() {
        return payableFreight;
    }

    public void setPayableFreight(double payableFreight) {
        this.payableFreight = payableFreight;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getServiceChargeMoney() {
        return serviceChargeMoney;
    }

    public void setServiceChargeMoney(double serviceChargeMoney) {
        this.serviceChargeMoney = serviceChargeMoney;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public long getOldDriverId() {
        return oldDriverId;
    }

    public void setOldDriverId(long oldDriverId) {
        this.oldDriverId = oldDriverId;
    }

    /**
     * The accessor name follows the field spelling, so the bean property is oldDirverAvatar.
     */
    public String getOldDirverAvatar() {
        return oldDirverAvatar;
    }

    public void setOldDirverAvatar(String oldDirverAvatar) {
        this.oldDirverAvatar = oldDirverAvatar;
    }

    public String getOldDriverName() {
        return oldDriverName;
    }

    public void setOldDriverName(String oldDriverName) {
        this.oldDriverName = oldDriverName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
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

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getRejecteReason() {
        return rejecteReason;
    }

    public void setRejecteReason(String rejecteReason) {
        this.rejecteReason = rejecteReason;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public double getCapacityTonnage() {
        return capacityTonnage;
    }

    public void setCapacityTonnage(double capacityTonnage) {
        this.capacityTonnage = capacityTonnage;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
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

    public String getReceivePlace() {
        return receivePlace;
    }

    public void setReceivePlace(String receivePlace) {
        this.receivePlace = receivePlace;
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

    public String getDeliveryPlaceOri() {
        return deliveryPlaceOri;
    }

    public void setDeliveryPlaceOri(String deliveryPlaceOri) {
        this.deliveryPlaceOri = deliveryPlaceOri;
    }

    public String getReceivePlaceOri() {
        return receivePlaceOri;
    }

    public void setReceivePlaceOri(String receivePlaceOri) {
        this.receivePlaceOri = receivePlaceOri;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    public double getConsumeRatio() {
        return consumeRatio;
    }

    public void setConsumeRatio(double consumeRatio) {
        this.consumeRatio = consumeRatio;
    }

    public double getCurrentTon() {
        return currentTon;
    }

    public void setCurrentTon(double currentTon) {
        this.currentTon = currentTon;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public String getDriverLogo() {
        return driverLogo;
    }

    public void setDriverLogo(String driverLogo) {
        this.driverLogo = driverLogo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public double getEmptyFreight() {
        return emptyFreight;
    }

    public void setEmptyFreight(double emptyFreight) {
        this.emptyFreight = emptyFreight;
    }

    public String getFreezeMsg() {
        return freezeMsg;
    }

    public void setFreezeMsg(String freezeMsg) {
        this.freezeMsg = freezeMsg;
    }

    public int getFreezeStatus() {
        return freezeStatus;
    }

    public void setFreezeStatus(int freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public long getOrderBrokerId() {
        return orderBrokerId;
    }

    public void setOrderBrokerId(long orderBrokerId) {
        this.orderBrokerId = orderBrokerId;
    }

    public String getOrderBrokerSn() {
        return orderBrokerSn;
    }

    public void setOrderBrokerSn(String orderBrokerSn) {
        this.orderBrokerSn = orderBrokerSn;
    }

    public long getOrderBusinessId() {
        return orderBusinessId;
    }

    public void setOrderBusinessId(long orderBusinessId) {
        this.orderBusinessId = orderBusinessId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public double getOriginalTon() {
        return originalTon;
    }

    public void setOriginalTon(double originalTon) {
        this.originalTon = originalTon;
    }

    public String getOriginalTonImageUrl() {
        return originalTonImageUrl;
    }

    public void setOriginalTonImageUrl(String originalTonImageUrl) {
        this.originalTonImageUrl = originalTonImageUrl;
    }

    public double getPaymentTon() {
        return paymentTon;
    }

    public void setPaymentTon(double paymentTon) {
        this.paymentTon = paymentTon;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public double getTon() {
        return ton;
    }

    public void setTon(double ton) {
        this.ton = ton;
    }

    public double getTotalTon() {
        return totalTon;
    }

    public void setTotalTon(double totalTon) {
        this.totalTon = totalTon;
    }

    public int getTransferNum() {
        return transferNum;
    }

    public void setTransferNum(int transferNum) {
        this.transferNum = transferNum;
    }

    public double getLeftTon() {
        return leftTon;
    }

    /**
     * Any value is accepted, including a negative one or one larger than totalTon, and nothing
     * clamps it.
     */
    public void setLeftTon(double leftTon) {
        this.leftTon = leftTon;
    }

    public double getUnloadFee() {
        return unloadFee;
    }

    public void setUnloadFee(double unloadFee) {
        this.unloadFee = unloadFee;
    }

    public String getGpsStartTime() {
        return gpsStartTime;
    }

    public void setGpsStartTime(String gpsStartTime) {
        this.gpsStartTime = gpsStartTime;
    }

    public int getFreightTonType() {
        return freightTonType;
    }

    public void setFreightTonType(int freightTonType) {
        this.freightTonType = freightTonType;
    }

    public String getFreightTonTypeEnum() {
        return freightTonTypeEnum;
    }

    public void setFreightTonTypeEnum(String freightTonTypeEnum) {
        this.freightTonTypeEnum = freightTonTypeEnum;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentTypeEnum() {
        return paymentTypeEnum;
    }

    public void setPaymentTypeEnum(String paymentTypeEnum) {
        this.paymentTypeEnum = paymentTypeEnum;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; nothing restricts the value to the declared STATUS constants.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusEnum() {
        return statusEnum;
    }

    public void setStatusEnum(String statusEnum) {
        this.statusEnum = statusEnum;
    }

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
     * This getter pairs with the old-driver fields declared near the top; it sits apart from them
     * but behaves like every other getter here.
     */
    public String getOldDriverMobile() {
        return oldDriverMobile;
    }

    public void setOldDriverMobile(String oldDriverMobile) {
        this.oldDriverMobile = oldDriverMobile;
    }

    public String getGpsStartLonlat() {
        return gpsStartLonlat;
    }

    public void setGpsStartLonlat(String gpsStartLonlat) {
        this.gpsStartLonlat = gpsStartLonlat;
    }

    public String getGpsEndLonlat() {
        return gpsEndLonlat;
    }

    public void setGpsEndLonlat(String gpsEndLonlat) {
        this.gpsEndLonlat = gpsEndLonlat;
    }
}
