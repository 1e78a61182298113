/*
 * Carries response extras: a long updateTime, a boolean updateCfg, an int switchBack and a nested
 * BlackListModel under blackInfo. Each getter returns its field unchanged. Unassigned primitives
 * stay 0 or false, and blackInfo stays null, so getBlackInfo needs a null check before its version
 * is read.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ext;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.bl.BlackListModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class ResponseExtModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "updateTime")
    public long updateTime;

    @JsonParseNode(key = "updateCfg")
    public boolean updateCfg;

    @JsonParseNode(key = "switchBack")
    public int switchBack;

    @JsonParseNode(key = "blackInfo")
    public BlackListModel blackInfo;

    public ResponseExtModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public BlackListModel getBlackInfo() {
        return blackInfo;
    }

    public int getSwitchBack() {
        return switchBack;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean getUpdateCfg() {
        return updateCfg;
    }
}
