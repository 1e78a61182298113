/*
 * Extension block of the device section. It holds identifiers, memory and disk sizes, version
 * strings and flags, each set through its own setter and sent under its JsonParseNode key. The
 * sizes are kept as strings. The flag fields isDeveloper, isPrompt and wxInstall are ints.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.dev.ext;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class ReqDeviceExtModel extends ASNPJsonRequestModel {

    /**
     * said: 设备标识
     */
    @JsonParseNode(key = "said")
    public String said;
    /**
     * physicalMemory: 物理内存大小
     */
    @JsonParseNode(key = "physicalMemory")
    public String physicalMemory;
    /**
     * harddiskSize: 磁盘大小
     */
    @JsonParseNode(key = "harddiskSize")
    public String harddiskSize;
    /**
     * isDeveloper: 开发设置
     */
    @JsonParseNode(key = "isDeveloper")
    public int isDeveloper;

    @JsonParseNode(key = "deviceName")
    public String deviceName;

    @JsonParseNode(key = "updateMark")
    public String updateMark;

    @JsonParseNode(key = "fileMark")
    public String fileMark;

    /**
     * oaid, coaid and hoaid are separate fields with their own keys, and setting one never fills
     * another.
     */
    @JsonParseNode(key = "oaid")
    public String oaid;

    @JsonParseNode(key = "coaid")
    public String coaid;
    @JsonParseNode(key = "isPrompt")
    public int isPrompt;


    @JsonParseNode(key = "romv")
    public String romv;
    @JsonParseNode(key = "coreVersion")
    public String coreVersion;
    @JsonParseNode(key = "storeVersion")
    public String storeVersion;
    @JsonParseNode(key = "hoaid")
    public String hoaid;
    /**
     * wxInstall is an int flag that is written only through setWxInstall, which maps a boolean
     * onto it.
     */
    @JsonParseNode(key = "wxInstall")
    public int wxInstall;

    @JsonParseNode(key = "openSDKVersion")
    public String openSDKVersion;

    @JsonParseNode(key = "wxVersion")
    public String wxVersion;

    /**
     * This androidId lives in the ext block, apart from the top-level device fields that
     * ReqDeviceModel copies from IDeviceInterface.
     */
    @JsonParseNode(key = "androidId")
    public String androidId;

    /**
     * isDeveloper is stored exactly as given; unlike wxInstall, nothing limits it to 0 or 1.
     */
    public void setIsDeveloper(int isDeveloper) {
        this.isDeveloper = isDeveloper;
    }

    public void setCoaid(String coaid) {
        this.coaid = coaid;
    }

    public void setCoreVersion(String coreVersion) {
        this.coreVersion = coreVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFileMark(String fileMark) {
        this.fileMark = fileMark;
    }

    public void setHarddiskSize(String harddiskSize) {
        this.harddiskSize = harddiskSize;
    }

    public void setHoaid(String hoaid) {
        this.hoaid = hoaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOpenSDKVersion(String openSDKVersion) {
        this.openSDKVersion = openSDKVersion;
    }

    public void setPhysicalMemory(String physicalMemory) {
        this.physicalMemory = physicalMemory;
    }

    public void setRomv(String romv) {
        this.romv = romv;
    }

    public void setSaid(String said) {
        this.said = said;
    }

    public void setStoreVersion(String storeVersion) {
        this.storeVersion = storeVersion;
    }

    public void setUpdateMark(String updateMark) {
        this.updateMark = updateMark;
    }

    public void setWxVersion(String wxVersion) {
        this.wxVersion = wxVersion;
    }

    /**
     * Unlike the other setters, this one takes a boolean and stores true as 1 and false as 0, so
     * setWxInstall(false) leaves wxInstall at 0.
     */
    public void setWxInstall(boolean installWxApp) {
        this.wxInstall = installWxApp ? 1 : 0;
    }

    /**
     * isPrompt, like isDeveloper, is stored as given with no range check.
     */
    public void setIsPrompt(int isPrompt) {
        this.isPrompt = isPrompt;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
