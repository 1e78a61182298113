/*
 * Models the update section of the config response: a version, a check interval, an expiry time
 * and a maximum expiry time, each tied to its JSON key.
 */
package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.update;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.encrypt.impl.MD5Util;
import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class UpdateModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "version")
    public String version;

    @JsonParseNode(key = "checkInterval")
    public int checkInterval;

    @JsonParseNode(key = "expireTime")
    public long expireTime;

    @JsonParseNode(key = "maxExpireTime")
    public long maxExpireTime;

    public UpdateModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getVersion() {
        return version;
    }

    public int getCheckInterval() {
        return checkInterval;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getMaxExpireTime() {
        return maxExpireTime;
    }

    /**
     * Hashes the model's text from toJsonString with MD5, so two update blocks give the same
     * string only when that text is identical.
     */
    public String getUpdateString() {
        return MD5Util.md5(toJsonString());
    }
}
