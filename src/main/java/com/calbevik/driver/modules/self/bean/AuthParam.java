/*
 * Collects one user's identity, company and vehicle certification details as plain mutable
 * properties, plus three int constants that tag which kind of document a photo scan targets. Each
 * property is held on its own: no setter validates, converts or copies a value into another field.
 * So the old and new image paths, the raw and string expiry dates, and the two review statuses and
 * memos stay in step only if callers set them together. Unset String fields read as null and unset
 * numeric fields as 0.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 用户认证信息bean
 */

public class AuthParam {
    /**
     * 拍照识别类型
     */
    public static final int PHOTO_RECOGNITION_IDCARD = 100;
    /**
     * As static final ints these are compile-time constants that get inlined into any class
     * reading them, so changing a value takes effect only in code recompiled against this class.
     */
    public static final int PHOTO_RECOGNITION_BANKCARD = 111;
    public static final int PHOTO_RECOGNITION_BUSINESS_LICENSE = 112;
    /**
     * 证照有效期
     */
    private String licenseExpireDate;
    /**
     * 上传图片后的网络图片路径
     */
    private String licenseImage;
    /**
     * A second licence image path stored beside licenseImage and oldLicenseImage; none of the
     * three is derived from another here.
     */
    private String newLicenseImage;
    private String organizationCode;//认证信息中的组织机构代码
    
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 联系电话
     */
    private String contactPhone;
    /**
     * 执行公司法人--法人身份证号码
     */
    private String corporationIdCard;
    /**
     * 执行公司法人--法人姓名
     */
    private String corporationName;
    /**
     * 法人身份证上传图片后的网络图片路径
     */
    private String corporationIdCardImage;
    /**
     * 法人身份证背面图片路径
     */
    private String corporationIdCardBackImage;
    /**
     * 就业证格式
     */
    private String employmentCert;
    /**
     * 身份证号码
     */
    private String idCard;
    /**
     * IdCard证件身份证正面图片路径
     */
    private String idCardImage;
    /**
     * 身份证背面图片路径
     */
    private String idCardBackImage;

    /**
     * 证件驾驶证正面信息
     */
    private String drivingLicencesImage;
    /**
     * A second driving licence image path, kept apart from drivingLicencesImage and
     * oldDrivingLicencesImage with no copying between them.
     */
    private String newDrivingLicencesImage;
    /**
     * 驾驶证有效期
     */
    private String drivingLicensesExpireDate;
    /**
     * A string form of the driving licence expiry kept beside drivingLicensesExpireDate; neither
     * setter updates the other, so a caller changing one date must set both to keep them matching.
     */
    private String drivingLicensesExpireDateStr;

    /**
     * 旧版数据
     * <p>
     * 证件行驶证
     * 上传图片后的网络图片路径
     */
    private String oldDrivingLicencesImage;
    /**
     * 证件行驶证号码
     */
    private String drivingLicencesNumber;
    /**
     * 旧版证照
     * 上传图片后的网络图片路径
     */
    private String oldLicenseImage;
    /**
     * 用户id
     */
    private long userId;
    /**
     * 车辆认证类型
     */
    private int carAuthType;

    /**
     * 就业证格式
     * 预览图-上传图片后的网络图片路径
     */
    private String employmentCertImage;

    /**
     * 行驶证上车辆型号
     */
    private String drivenVehicleModel;

    /**
     * 车主资质认证状态
     */
    private int carOwnerAuthStatus;
    /**
     * 司机信息认证状态
     */
    private int driverAuthStatus;
    /**
     * Review memos paired with carOwnerAuthStatus and driverAuthStatus; each memo and each status
     * has its own setter, and none is cleared when another changes.
     */
    private String carOwnerAuthMemo;
    private String driverAuthMemo;
    /**
     * 司机姓名
     */
    private String driverName;

    /**
     * userId is a primitive long, so an instance never filled with data returns 0 here rather than
     * null.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    /**
     * The legal representative's ID number is held as a String, which keeps leading zeros and a
     * non-digit check character that a numeric type would lose.
     */
    public String getCorporationIdCard() {
        return corporationIdCard;
    }

    public void setCorporationIdCard(String corporationIdCard) {
        this.corporationIdCard = corporationIdCard;
    }

    public String getCorporationIdCardBackImage() {
        return corporationIdCardBackImage;
    }


    public String getEmploymentCert() {
        return employmentCert;
    }

    public void setEmploymentCert(String employmentCert) {
        this.employmentCert = employmentCert;
    }

    /**
     * Returns the string expiry exactly as stored; no value is formatted from
     * drivingLicensesExpireDate.
     */
    public String getDrivingLicensesExpireDateStr() {
        return drivingLicensesExpireDateStr;
    }

    public void setDrivingLicensesExpireDateStr(String drivingLicensesExpireDateStr) {
        this.drivingLicensesExpireDateStr = drivingLicensesExpireDateStr;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIdCardBackImage() {
        return idCardBackImage;
    }

    public void setIdCardBackImage(String idCardBackImage) {
        this.idCardBackImage = idCardBackImage;
    }

    public String getEmploymentCertImage() {
        return employmentCertImage;
    }

    public void setEmploymentCertImage(String employmentCertImage) {
        this.employmentCertImage = employmentCertImage;
    }

    public String getNewLicenseImage() {
        return newLicenseImage;
    }

    public void setNewLicenseImage(String newLicenseImage) {
        this.newLicenseImage = newLicenseImage;
    }

    public String getDrivenVehicleModel() {
        return drivenVehicleModel;
    }

    public void setDrivenVehicleModel(String drivenVehicleModel) {
        this.drivenVehicleModel = drivenVehicleModel;
    }

    public String getNewDrivingLicencesImage() {
        return newDrivingLicencesImage;
    }

    public void setNewDrivingLicencesImage(String newDrivingLicencesImage) {
        this.newDrivingLicencesImage = newDrivingLicencesImage;
    }

    /**
     * carAuthType and the two auth status fields are primitive ints, so an absent value and an
     * explicit 0 read back the same.
     */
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

    /**
     * getLicenseImage and getNewLicenseImage each return only their own field and never fall back
     * to this one when empty.
     */
    public String getOldLicenseImage() {
        return oldLicenseImage;
    }

    public void setOldLicenseImage(String oldLicenseImage) {
        this.oldLicenseImage = oldLicenseImage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * The contact phone is a String, so a leading zero or plus sign survives unchanged.
     */
    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCorporationIdCardImage() {
        return corporationIdCardImage;
    }

    public void setCorporationIdCardImage(String corporationIdCardImage) {
        this.corporationIdCardImage = corporationIdCardImage;
    }

    /**
     * The licence expiry is an unparsed String; this class neither parses it nor checks its date
     * format.
     */
    public String getLicenseExpireDate() {
        return licenseExpireDate;
    }

    public void setLicenseExpireDate(String licenseExpireDate) {
        this.licenseExpireDate = licenseExpireDate;
    }

    public String getLicenseImage() {
        return licenseImage;
    }

    public void setLicenseImage(String licenseImage) {
        this.licenseImage = licenseImage;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    /**
     * The personal ID number is a separate field from corporationIdCard, which holds the legal
     * representative's number.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardImage() {
        return idCardImage;
    }

    public void setIdCardImage(String idCardImage) {
        this.idCardImage = idCardImage;
    }

    public String getDrivingLicencesImage() {
        return drivingLicencesImage;
    }

    public void setDrivingLicencesImage(String drivingLicencesImage) {
        this.drivingLicencesImage = drivingLicencesImage;
    }

    public String getDrivingLicensesExpireDate() {
        return drivingLicensesExpireDate;
    }

    public void setDrivingLicensesExpireDate(String drivingLicensesExpireDate) {
        this.drivingLicensesExpireDate = drivingLicensesExpireDate;
    }

    /**
     * The older driving licence image path is returned unchanged; getDrivingLicencesImage does not
     * fall back to it.
     */
    public String getOldDrivingLicencesImage() {
        return oldDrivingLicencesImage;
    }

    public void setOldDrivingLicencesImage(String oldDrivingLicencesImage) {
        this.oldDrivingLicencesImage = oldDrivingLicencesImage;
    }

    public String getCarOwnerAuthMemo() {
        return carOwnerAuthMemo;
    }

    public void setCarOwnerAuthMemo(String carOwnerAuthMemo) {
        this.carOwnerAuthMemo = carOwnerAuthMemo;
    }

    public String getDriverAuthMemo() {
        return driverAuthMemo;
    }

    public void setDriverAuthMemo(String driverAuthMemo) {
        this.driverAuthMemo = driverAuthMemo;
    }

    /**
     * The driving licence number is a String, so its formatting and any leading zeros pass through
     * untouched.
     */
    public String getDrivingLicencesNumber() {
        return drivingLicencesNumber;
    }

    public void setDrivingLicencesNumber(String drivingLicencesNumber) {
        this.drivingLicencesNumber = drivingLicencesNumber;
    }
}
