/*
 * Forms one flat JSON request for configuration, with no nested models. It carries several MD5
 * strings (request URL, statistics, update, space strategy) alongside app keys, a timestamp,
 * device make and OS, screen and resolution sizes, locale, and device identifier strings. Every
 * field except spaceStrategyMd5 has a setter. Numeric fields stay 0 and string and list fields
 * stay null until set; spaceStrategyMd5 instead starts as "".
 */
package biz.dalrilor.adn.ad.model.impl.req.cfg;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;

import java.util.List;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public final class ConfigRequestModel extends ASNPJsonRequestModel {

    @JsonParseNode(key = "requestUrlMD5")
    public String requestUrlMd5;

    @JsonParseNode(key = "statisticsMD5")
    public String statisticsMd5;

    @JsonParseNode(key = "country")
    public String country;

    @JsonParseNode(key = "timeZone")
    public String timeZone;

    @JsonParseNode(key = "fileMark")
    public String fileMark;

    @JsonParseNode(key = "deviceName")
    public String deviceName;

    /**
     * Sent under the key "country_CN" as an int flag, kept apart from the country string above.
     */
    @JsonParseNode(key = "country_CN")
    public int countryCn;

    /**
     * ppi and density are separate floats with separate setters; filling one does not derive the
     * other.
     */
    @JsonParseNode(key = "ppi")
    public float ppi;

    /**
     * Its setter is named setSdkVersionName, not setSdkVersion, but it writes this field under the
     * "sdkVersion" key.
     */
    @JsonParseNode(key = "sdkVersion")
    public String sdkVersion;

    /**
     * setPlanIds keeps the caller's list reference; the list is not copied.
     */
    @JsonParseNode(key = "planIds")
    public List<String> planIds;

    /**
     * Unlike ReqContextExtModel, this mergeTag has no default and stays null until setMergeTag is
     * called.
     */
    @JsonParseNode(key = "mergeTag")
    public String mergeTag;

    /**
     * The JSON key is lowercase "apikey", while the field and setter are apiKey.
     */
    @JsonParseNode(key = "apikey")
    public String apiKey;

    @JsonParseNode(key = "appId")
    public String appId;

    @JsonParseNode(key = "timeStamp")
    public long timeStamp;

    @JsonParseNode(key = "userAgent")
    public String userAgent;

    /**
     * deviceType, os, connectType and orientation are int codes. The class does not check their
     * range, and each is 0 until set.
     */
    @JsonParseNode(key = "deviceType")
    public int deviceType;

    @JsonParseNode(key = "manufacturer")
    public String manufacturer;

    @JsonParseNode(key = "brand")
    public String brand;

    @JsonParseNode(key = "model")
    public String model;

    @JsonParseNode(key = "os")
    public int os;

    @JsonParseNode(key = "osVersion")
    public String osVersion;

    @JsonParseNode(key = "carrier")
    public String carrier;

    @JsonParseNode(key = "connectType")
    public int connectType;

    @JsonParseNode(key = "language")
    public String language;

    /**
     * Screen size and resolution are two independent height and width pairs. Filling one pair
     * leaves the other at 0.
     */
    @JsonParseNode(key = "screenHeight")
    public int screenHeight;

    @JsonParseNode(key = "screenWidth")
    public int screenWidth;

    @JsonParseNode(key = "resolutionHeight")
    public int resolutionHeight;

    @JsonParseNode(key = "resolutionWidth")
    public int resolutionWidth;

    @JsonParseNode(key = "orientation")
    public int orientation;

    @JsonParseNode(key = "density")
    public float density;

    @JsonParseNode(key = "updateMark")
    public String updateMark;

    /**
     * Memory and disk size are held as strings, so their unit and format are whatever the caller
     * passes in.
     */
    @JsonParseNode(key = "physicalMemory")
    public String physicalMemory;

    @JsonParseNode(key = "harddiskSize")
    public String harddiskSize;

    @JsonParseNode(key = "oaid")
    public String oaid;

    @JsonParseNode(key = "coaid")
    public String coaid;

    @JsonParseNode(key = "anid")
    public String anid;

    @JsonParseNode(key = "said")
    public String said;

    @JsonParseNode(key = "updateMD5")
    public String updateMd5;

    /**
     * No setter exists for this field. Unless code writes the public field directly, it is sent as
     * the initial empty string rather than null.
     */
    @JsonParseNode(key = "spaceStrategyMD5")
    public String spaceStrategyMd5 = "";

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setPpi(float ppi) {
        this.ppi = ppi;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setResolutionWidth(int resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setHarddiskSize(String harddiskSize) {
        this.harddiskSize = harddiskSize;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMergeTag(String mergeTag) {
        this.mergeTag = mergeTag;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhysicalMemory(String physicalMemory) {
        this.physicalMemory = physicalMemory;
    }

    public void setRequestUrlMd5(String requestUrlMd5) {
        this.requestUrlMd5 = requestUrlMd5;
    }

    public void setSaid(String said) {
        this.said = said;
    }

    /**
     * Writes sdkVersion, serialized under "sdkVersion", despite the longer setter name.
     */
    public void setSdkVersionName(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setStatisticsMd5(String statisticsMd5) {
        this.statisticsMd5 = statisticsMd5;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUpdateMark(String updateMark) {
        this.updateMark = updateMark;
    }

    public void setUpdateMd5(String updateMd5) {
        this.updateMd5 = updateMd5;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setCountryCn(int countryCn) {
        this.countryCn = countryCn;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setCoaid(String coaid) {
        this.coaid = coaid;
    }

    public void setResolutionHeight(int resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFileMark(String fileMark) {
        this.fileMark = fileMark;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setAnid(String anid) {
        this.anid = anid;
    }

    public void setPlanIds(List<String> planIds) {
        this.planIds = planIds;
    }
}
