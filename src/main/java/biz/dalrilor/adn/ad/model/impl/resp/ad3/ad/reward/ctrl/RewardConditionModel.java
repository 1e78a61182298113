/*
 * Plain holder for three integers under the JSON keys browse, period and count, each returned
 * unchanged by its getter. A field that is never assigned keeps Java's default of 0.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.ctrl;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class RewardConditionModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "browse")
    public int browse;

    @JsonParseNode(key = "period")
    public int period;

    @JsonParseNode(key = "count")
    public int count;

    public RewardConditionModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public int getBrowse() {
        return browse;
    }

    public int getCount() {
        return count;
    }

    public int getPeriod() {
        return period;
    }
}
