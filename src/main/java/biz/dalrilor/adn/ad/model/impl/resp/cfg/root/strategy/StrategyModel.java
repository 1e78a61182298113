package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.strategy;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * One entry of spaceStrategy: the space key and its strategy, kept as JSON text.
 */
public class StrategyModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "key")
    public String key;

    @JsonParseNode(key = "strategy")
    public String strategy;

    public StrategyModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getKey() {
        return key;
    }

    public String getStrategy() {
        return strategy;
    }
}
