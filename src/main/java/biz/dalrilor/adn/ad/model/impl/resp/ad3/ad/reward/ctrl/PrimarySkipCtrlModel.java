/*
 * Plain holder for three integers under the JSON keys action, delay and probability, each read
 * back unchanged by its getter. A field that is never assigned keeps Java's default of 0.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.ctrl;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class PrimarySkipCtrlModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "action")
    public int action;

    @JsonParseNode(key = "delay")
    public int delay;

    @JsonParseNode(key = "probability")
    public int probability;

    public PrimarySkipCtrlModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public int getAction() {
        return action;
    }

    public int getDelay() {
        return delay;
    }

    public int getProbability() {
        return probability;
    }
}
