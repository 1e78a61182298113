/*
 * Holds three int flags sent under the "coppa", "gdpr" and "ccpa" keys. Each stays 0 until its
 * setter is called. The class places no range check on the values.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.reg;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public final class ReqRegsModel extends ASNPJsonRequestModel {

    @JsonParseNode(key = "coppa")
    public int coppa;

    @JsonParseNode(key = "gdpr")
    public int gdpr;

    @JsonParseNode(key = "ccpa")
    public int ccpa;


    public void setCcpa(int ccpa) {
        this.ccpa = ccpa;
    }

    public void setCoppa(int coppa) {
        this.coppa = coppa;
    }

    public void setGdpr(int gdpr) {
        this.gdpr = gdpr;
    }
}
