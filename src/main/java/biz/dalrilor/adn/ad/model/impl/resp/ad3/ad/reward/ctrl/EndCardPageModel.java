/*
 * Holds one int read from the value key of the endCard page options. The base constructor fills
 * it, and getValue returns it.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.ctrl;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * Page options nested under the endCard key.
 */
public class EndCardPageModel extends ASNPJsonResponseModel {

    /**
     * Stays 0 unless the base constructor sets it from the value key.
     */
    @JsonParseNode(key = "value")
    public int value;

    public EndCardPageModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public int getValue() {
        return value;
    }
}
