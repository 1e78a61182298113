/*
 * Holds the click rule: six integer settings under the JSON keys av, rt, ncb, acb, acc and agl,
 * plus a nested AHRModel under ahr. The getters return each value unchanged, so an int that is
 * never assigned reads as 0, and ahrRule may be null, so callers should check it before use.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.rule;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * clk : 点击控制规则
 */
public class ClkModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "av")
    public int avRule;
    @JsonParseNode(key = "rt")
    public int rtRule;
    @JsonParseNode(key = "ncb")
    public int ncbRule;
    @JsonParseNode(key = "acb")
    public int acbRule;
    @JsonParseNode(key = "acc")
    public int accRule;
    @JsonParseNode(key = "agl")
    public int aglRule;
    @JsonParseNode(key = "ahr")
    public AHRModel ahrRule;

    public ClkModel(JSONObject t) {
        super(t);
    }

    public int getAcbRule() {
        return acbRule;
    }

    public int getAglRule() {
        return aglRule;
    }

    public AHRModel getAhrRule() {
        return ahrRule;
    }

    public int getAccRule() {
        return accRule;
    }

    public int getAvRule() {
        return avRule;
    }

    public int getNcbRule() {
        return ncbRule;
    }

    public int getRtRule() {
        return rtRule;
    }
}
