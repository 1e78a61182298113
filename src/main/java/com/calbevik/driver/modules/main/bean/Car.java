/*
 * Carries one vehicle's record: identifiers, plate and model data, document image references and
 * expiry texts, numeric status codes with separate display names, and the people linked to the
 * vehicle. Every field is private and reached only through a matching getter and setter with no
 * logic between them, so values pass through unchanged. Each numeric code and its text name are
 * set independently, so nothing in this class keeps them in step. The public int constants group
 * code values into families that callers can compare against.
 */
package com.calbevik.driver.modules.main.bean;

public class Car {

    /**
     * Four codes numbered 0 to 3. An int field left unset reads 0, which equals USING_STATUS_FREE,
     * so "free" cannot be told apart from "never set".
     */
    public static final int USING_STATUS_FREE = 0;
    public static final int USING_STATUS_ENABLE = 1;
    public static final int USING_STATUS_STOP = 2;
    public static final int USING_STATUS_FROZEN = 3;

    /**
     * Three codes from 0 to 2. An int at its default of 0 matches EMPOWER_UNDER_REVIEW rather than
     * success or failure.
     */
    public static final int EMPOWER_UNDER_REVIEW = 0;
    public static final int EMPOWER_SUCCESS = 1;
    public static final int EMPOWER_FAILED = 2;

    /**
     * Five codes from 0 to 4. Since AUTH_NONE is 0, an int left unset compares equal to it.
     */
    public static final int AUTH_NONE = 0;
    public static final int AUTH_SUCCESS = 1;
    public static final int AUTH_FAILED = 2;
    public static final int AUTH_UNDER_REVIEW = 3;
    public static final int AUTH_EXPIRED = 4;

    //认证类型区分
    public static final int AUTH_TYPE_DRIVER = 0;
    /**
     * These values, 0 and 1, overlap numerically with AUTH_NONE and AUTH_SUCCESS, so a bare int
     * cannot show which family it came from; compare only against the family the field is meant to
     * hold.
     */
    public static final int AUTH_TYPE_CAR_OWNER = 1;


    public String getLicenseExpireImage() {
        return licenseExpireImage;
    }

    public void setLicenseExpireImage(String licenseExpireImage) {
        this.licenseExpireImage = licenseExpireImage;
    }

    /**
     * Field declarations are scattered among the accessors; placement has no effect in Java, but
     * each new field needs its own getter and setter to be reachable.
     */
    private String licenseExpireImage;
    /**
     * 车主电话
     */
    private String ownerMobile;
    /**
     * 驾驶员电话
     */
    private String driverMobile;
    /**
     * 车主姓名
     */
    private String licenseOwner;
    /**
     * Separate from id and memberId. All three are long and default to 0, so a 0 cannot be told
     * apart from "not set".
     */
    private long carId;
    /**
     * 权证状态
     */
    private String drivingRightsStatus;
    /**
     * Display text kept beside drivingRightsStatus; both are strings and are set separately.
     */
    private String drivingRightsStatusName;
    /**
     * 认证状态
     */
    private String userStatus;

    public String getDrivingRightsStatusName() {
        return drivingRightsStatusName;
    }

    public void setDrivingRightsStatusName(String drivingRightsStatusName) {
        this.drivingRightsStatusName = drivingRightsStatusName;
    }

    public String getDrivingRightsStatus() {
        return drivingRightsStatus;
    }

    public void setDrivingRightsStatus(String drivingRightsStatus) {
        this.drivingRightsStatus = drivingRightsStatus;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getLicenseOwner() {
        return licenseOwner;
    }

    public void setLicenseOwner(String licenseOwner) {
        this.licenseOwner = licenseOwner;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getShippingCertFrontSideImage() {
        return shippingCertFrontSideImage;
    }

    public void setShippingCertFrontSideImage(String shippingCertFrontSideImage) {
        this.shippingCertFrontSideImage = shippingCertFrontSideImage;
    }

    /**
     * Stored as a plain string reference with no format check.
     */
    private String shippingCertFrontSideImage;

    public String getOwnershipRightStatus() {
        return ownershipRightStatus;
    }

    public void setOwnershipRightStatus(String ownershipRightStatus) {
        this.ownershipRightStatus = ownershipRightStatus;
    }

    /**
     * 产权状态
     */
    private String ownershipRightStatus;

    public String getOwnershipRightName() {
        return ownershipRightName;
    }

    public void setOwnershipRightName(String ownershipRightName) {
        this.ownershipRightName = ownershipRightName;
    }

    /**
     * 产权文件
     */
    private String ownershipRightName;

    /**
     * A long that defaults to 0 when the source gives no value.
     */
    private long orderItemId;
    /**
     * select and show are plain flags that start false; no other field depends on them here.
     */
    private boolean select;
    private boolean show;
    /**
     * 车辆模式
     */
    private int carInfoType;

    public long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getCarInfoType() {
        return carInfoType;
    }

    public void setCarInfoType(int carInfoType) {
        this.carInfoType = carInfoType;
    }

    /**
     * Returns a String, not a boolean, so callers must interpret its text; null means it was never
     * set.
     */
    public String getShippingCertExpireByLong() {
        return shippingCertExpireByLong;
    }

    public void setShippingCertExpireByLong(String shippingCertExpireByLong) {
        this.shippingCertExpireByLong = shippingCertExpireByLong;
    }

    /**
     * 行驶证长期有效
     */
    private String shippingCertExpireByLong;

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    /**
     * Held as a String while carId, id and memberId are long, so comparing it with those ids needs
     * a conversion.
     */
    private String ownerId;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * An int that reads 0 until set; its text form lives separately in currentCarStateName.
     */
    public int getCurrentCarState() {
        return currentCarState;
    }

    public void setCurrentCarState(int currentCarState) {
        this.currentCarState = currentCarState;
    }

    /**
     * 车辆当前状态
     */
    private int currentCarState;
    private String plateNumber;
    /**
     * status, authStatus, currentCarState and type are all ints that default to 0. Each has a
     * separate name string that is set on its own.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Read and written only through getType and setType; it has no link to the constants above
     * within this class.
     */
    private int type;
    /**
     * 吨位
     */
    private double capacityTonnage;
    /**
     * 车型
     */
    private String carModelName;
    /**
     * Kept as text rather than a number, so any arithmetic needs parsing by the caller.
     */
    private String axleNumber;
    private long memberId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getCapacityTonnage() {
        return capacityTonnage;
    }

    public void setCapacityTonnage(double capacityTonnage) {
        this.capacityTonnage = capacityTonnage;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public String getAxleNumber() {
        return axleNumber;
    }

    public void setAxleNumber(String axleNumber) {
        this.axleNumber = axleNumber;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getLicenseImage() {
        return licenseImage;
    }

    public void setLicenseImage(String licenseImage) {
        this.licenseImage = licenseImage;
    }

    public String getShippingCert() {
        return shippingCert;
    }

    public void setShippingCert(String shippingCert) {
        this.shippingCert = shippingCert;
    }

    public String getShippingCertImage() {
        return shippingCertImage;
    }

    public void setShippingCertImage(String shippingCertImage) {
        this.shippingCertImage = shippingCertImage;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Stored independently of capacityTonnage; nothing here computes one from the other.
     */
    public double getSumCapacityTonnage() {
        return sumCapacityTonnage;
    }

    public void setSumCapacityTonnage(double sumCapacityTonnage) {
        this.sumCapacityTonnage = sumCapacityTonnage;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getShippingCertExpire() {
        return shippingCertExpire;
    }

    public void setShippingCertExpire(String shippingCertExpire) {
        this.shippingCertExpire = shippingCertExpire;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAuthStatusName() {
        return authStatusName;
    }

    public void setAuthStatusName(String authStatusName) {
        this.authStatusName = authStatusName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCurrentCarStateName() {
        return currentCarStateName;
    }

    public void setCurrentCarStateName(String currentCarStateName) {
        this.currentCarStateName = currentCarStateName;
    }

    /**
     * Image fields hold whatever string the source supplies, and null means absent.
     */
    private String licenseImage;
    private String shippingCert;
    private String shippingCertImage;
    private String carImage;
    private String memo;
    private double sumCapacityTonnage;
    /**
     * Plain int with no range check, so any value can be stored, including ones outside the AUTH_*
     * codes.
     */
    private int authStatus;
    /**
     * 行驶证到期时间
     */
    private String shippingCertExpire;
    private String statusName;
    private String authStatusName;
    private String typeName;
    private String currentCarStateName;

    /**
     * An int code that defaults to 0.
     */
    private int payeeAgent;

    private String driverName;

    private String carOwnerName;

    private String snCurrentWaybill;

    /**
     * Numeric model id kept separately from carModelName, and the two are set independently.
     */
    private long carModelId;

    /**
     * 车长
     */
    private String length;

    /**
     * 车宽
     */
    private String width;

    /**
     * 车高
     */
    private String height;

    /**
     * Back-side counterpart to licenseImage, stored in its own field.
     */
    private String licenseBackImage; //反面

    /**
     * Stored as an int code, with no name field beside it in this class.
     */
    private int plateColor;

    /**
     * Length, width and height are strings with no parsing or unit handling here.
     */
    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getLicenseBackImage() {
        return licenseBackImage;
    }

    public void setLicenseBackImage(String licenseBackImage) {
        this.licenseBackImage = licenseBackImage;
    }

    /**
     * 运输证
     */
    private String  statementImage;

    public String getStatementImage() {
        return statementImage;
    }

    public void setStatementImage(String statementImage) {
        this.statementImage = statementImage;
    }

    public long getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(long carModelId) {
        this.carModelId = carModelId;
    }

    public int getPayeeAgent() {
        return payeeAgent;
    }

    public void setPayeeAgent(int payeeAgent) {
        this.payeeAgent = payeeAgent;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getSnCurrentWaybill() {
        return snCurrentWaybill;
    }

    public void setSnCurrentWaybill(String snCurrentWaybill) {
        this.snCurrentWaybill = snCurrentWaybill;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public int getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(int plateColor) {
        this.plateColor = plateColor;
    }

    /**
     * Plain string with no validation.
     */
    private String licenseNumber;

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    /**
     * Boxed Integer, unlike the other int fields, so it can be null; unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer affiliatedFlag;

    /**
     * Callers assigning this to an int must check for null first.
     */
    public Integer getAffiliatedFlag() {
        return affiliatedFlag;
    }

    public void setAffiliatedFlag(Integer affiliatedFlag) {
        this.affiliatedFlag = affiliatedFlag;
    }
}
