/*
 * Plain holder for three integers under the JSON keys action, probability and remain, each
 * returned unchanged by its getter. A field that is never assigned keeps Java's default of 0.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.ctrl;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class PrivilegePageModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "action")
    public int action;

    @JsonParseNode(key = "probability")
    public int probability;

    @JsonParseNode(key = "remain")
    public int remain;

    public PrivilegePageModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public int getAction() {
        return action;
    }

    public int getProbability() {
        return probability;
    }

    public int getRemain() {
        return remain;
    }
}
