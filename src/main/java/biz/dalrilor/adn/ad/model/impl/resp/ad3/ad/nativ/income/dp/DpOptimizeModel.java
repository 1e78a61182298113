/*
 * Carries the dpOptimize part of IncomeModel as a single int chooser tied to the "chooser" key,
 * which stays 0 when never assigned.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.dp;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class DpOptimizeModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "chooser")
    public int chooser;


    public DpOptimizeModel(JSONObject responseObject) {
        super(responseObject);
    }

    public int getChooser() {
        return chooser;
    }
}
