/*
 * Carries the spec block that ReqItemModel places under "spec": a tag id, an SDK name and version,
 * a strategy MD5 string, and a nested ReqSpecExtModel under "ext". Every field is a plain setter
 * target and stays null until set.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.item.spec;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.item.spec.ext.ReqSpecExtModel;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public final class ReqSpecModel extends ASNPJsonRequestModel {

    @JsonParseNode(key = "tagid")
    public String tagId;

    @JsonParseNode(key = "sdk")
    public String sdk;

    @JsonParseNode(key = "sdkver")
    public String sdkVersion;

    /**
     * The JSON key keeps the uppercase "strategyMD5", while the field and setter use strategyMd5.
     */
    @JsonParseNode(key = "strategyMD5")
    public String strategyMd5;

    /**
     * The nested ext model is only present once setExt has been called.
     */
    @JsonParseNode(key = "ext")
    public ReqSpecExtModel ext;

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setStrategyMd5(String strategyMd5) {
        this.strategyMd5 = strategyMd5;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setExt(ReqSpecExtModel ext) {
        this.ext = ext;
    }
}
