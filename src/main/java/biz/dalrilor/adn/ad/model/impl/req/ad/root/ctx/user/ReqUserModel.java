/*
 * Carries user fields for a request: an id, a raw org.json array under "data", and five int forbid
 * flags. All are filled by setters. Each flag stays 0 and the id and data stay null until set.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.user;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;

import org.json.JSONArray;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public final class ReqUserModel extends ASNPJsonRequestModel {

    @JsonParseNode(key = "id")
    public String userId;

    /**
     * The JSONArray is stored by reference and placed under "data" as given, with no per-element
     * model.
     */
    @JsonParseNode(key = "data")
    public JSONArray userData;

    @JsonParseNode(key = "forbidSensor")
    public int forbidSensor;

    /**
     * The JSON key is the short "forbidLoc", while the field and setter use the longer name.
     */
    @JsonParseNode(key = "forbidLoc")
    public int forbidLocation;

    @JsonParseNode(key = "forbidOaid")
    public int forbidOaid;

    @JsonParseNode(key = "forbidAnid")
    public int forbidAnid;

    /**
     * The JSON key is spelled "foribidAppList" and differs from the field name. A receiver must
     * read this exact key to get the flag.
     */
    @JsonParseNode(key = "foribidAppList")
    public int forbidAppList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setForbidAppList(int forbidAppList) {
        this.forbidAppList = forbidAppList;
    }

    public void setForbidLocation(int forbidLocation) {
        this.forbidLocation = forbidLocation;
    }

    public void setForbidOaid(int forbidOaid) {
        this.forbidOaid = forbidOaid;
    }

    public void setForbidSensor(int forbidSensor) {
        this.forbidSensor = forbidSensor;
    }

    public void setUserData(JSONArray userData) {
        this.userData = userData;
    }

    public void setForbidAnid(int forbidAnid) {
        this.forbidAnid = forbidAnid;
    }
}
