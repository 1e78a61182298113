/*
 * Holds the show rule as two integers under the JSON keys av and rt, the same key names that
 * ClkModel uses for its fields of the same names; the getters return them unchanged.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.rule;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * show : 曝光控制规则
 */
public class ShowModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "av")
    public int avRule;
    @JsonParseNode(key = "rt")
    public int rtRule;

    public ShowModel(JSONObject t) {
        super(t);
    }

    public int getAvRule() {
        return avRule;
    }

    public int getRtRule() {
        return rtRule;
    }
}
