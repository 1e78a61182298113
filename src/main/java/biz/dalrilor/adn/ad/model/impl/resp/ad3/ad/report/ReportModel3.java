/*
 * Groups the four report rule models of an ad response, each tagged with its JSON key: show, clk,
 * csensor and tsensor. The getters return the nested models unchanged with no defaults, so callers
 * should expect null for any rule that was not assigned. The click rule nests a further AHRModel,
 * and the tsensor rule nests an SldModel.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.rule.CSensorModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.rule.ClkModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.rule.ShowModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.rule.TSensorModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * 3.0版本的report rule模型包含：show clk csensor tsensor等规则
 */
public class ReportModel3 extends ASNPJsonResponseModel {
    @JsonParseNode(key = "show")
    public ShowModel showRule;
    @JsonParseNode(key = "clk")
    public ClkModel clkRule;
    @JsonParseNode(key = "csensor")
    public CSensorModel csensorRule;
    @JsonParseNode(key = "tsensor")
    public TSensorModel tsensorRule;

    public ReportModel3(JSONObject t) {
        super(t);
    }

    public CSensorModel getCsensorRule() {
        return csensorRule;
    }

    public ClkModel getClkRule() {
        return clkRule;
    }

    public ShowModel getShowRule() {
        return showRule;
    }

    public TSensorModel getTsensorRule() {
        return tsensorRule;
    }
}
