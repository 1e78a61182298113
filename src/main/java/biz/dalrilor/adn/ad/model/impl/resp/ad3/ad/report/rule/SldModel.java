/*
 * Holds five string settings under the JSON keys clk, shake, scroll, turn and other, and is nested
 * in TSensorModel under sld. The values stay raw strings with no parsing, checks or defaults, so
 * each getter may return null or empty text and callers must interpret the content.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.rule;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class SldModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "clk")
    public String clkSetting;
    @JsonParseNode(key = "shake")
    public String shakeSetting;
    @JsonParseNode(key = "scroll")
    public String scrollSetting;
    @JsonParseNode(key = "turn")
    public String turnSetting;
    @JsonParseNode(key = "other")
    public String otherSetting;

    public SldModel(JSONObject t) {
        super(t);
    }

    public String getClkSetting() {
        return clkSetting;
    }

    public String getOtherSetting() {
        return otherSetting;
    }

    public String getScrollSetting() {
        return scrollSetting;
    }

    public String getShakeSetting() {
        return shakeSetting;
    }

    public String getTurnSetting() {
        return turnSetting;
    }
}
