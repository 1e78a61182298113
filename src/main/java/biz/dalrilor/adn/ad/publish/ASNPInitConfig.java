/*
 * Plain holder of five init options, with no validation. The SDK reads it through its getters;
 * ConfigHolder.setInitConfig, for instance, copies debugSetting into SdkInfo.debug.
 */
package biz.dalrilor.adn.ad.publish;

/**
 * Settings the host app passes at SDK init. The setters return this so they can be chained.
 */
public class ASNPInitConfig {

    /**
     * Null unless the host sets it.
     */
    public String customOAID;
    public String mergeTag;
    /**
     * False by default. A null config also leaves SdkInfo.debug false.
     */
    public boolean debugSetting;
    /**
     * This and canGatherOAID default to true, so both flags stay set unless the host clears them.
     */
    public boolean personalRecommend = true;
    public boolean canGatherOAID = true;

    public String getCustomOAID() {
        return customOAID;
    }

    public ASNPInitConfig setCustomOAID(String customOAID) {
        this.customOAID = customOAID;
        return this;
    }

    public String getMergeTag() {
        return mergeTag;
    }

    public ASNPInitConfig setMergeTag(String mergeTag) {
        this.mergeTag = mergeTag;
        return this;
    }

    public boolean isDebugSetting() {
        return debugSetting;
    }

    public ASNPInitConfig setDebugSetting(boolean debugSetting) {
        this.debugSetting = debugSetting;
        return this;
    }

    public boolean isPersonalRecommend() {
        return personalRecommend;
    }

    public ASNPInitConfig setPersonalRecommend(boolean personalRecommend) {
        this.personalRecommend = personalRecommend;
        return this;
    }

    public boolean isCanGatherOAID() {
        return canGatherOAID;
    }

    public ASNPInitConfig setCanGatherOAID(boolean canGatherOAID) {
        this.canGatherOAID = canGatherOAID;
        return this;
    }
}
