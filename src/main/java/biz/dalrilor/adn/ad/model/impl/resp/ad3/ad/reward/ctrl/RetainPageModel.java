/*
 * Plain holder for two integers under the JSON keys action and probability, each returned
 * unchanged by its getter. A field left unassigned stays at Java's default 0.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.ctrl;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class RetainPageModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "action")
    public int action;

    @JsonParseNode(key = "probability")
    public int probability;

    public RetainPageModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public int getAction() {
        return action;
    }

    public int getProbability() {
        return probability;
    }
}
