/*
 * Carries the complaint setting of the strategy filter: a single block duration under the JSON key
 * "duration", with the JSONObject passed to ASNPJsonResponseModel and getDuration returning the
 * field as stored.
 */
package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.strategy.filter.complain;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * 投诉配置对象
 */
public class ComplainModel extends ASNPJsonResponseModel {

    /**
     * 屏蔽时长
     */
    @JsonParseNode(key = "duration")
    public long duration;


    public ComplainModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public long getDuration() {
        return duration;
    }
}
