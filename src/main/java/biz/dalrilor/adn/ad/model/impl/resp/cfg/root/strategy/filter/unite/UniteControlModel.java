/*
 * Holds the deprecated material-interval control of the strategy filter: a threshold for the gap
 * between two clicks of the same type, and a value for judging how scattered click gaps are. Both
 * come from JSON keys named by JsonParseNode, with the JSONObject passed to ASNPJsonResponseModel.
 */
package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.strategy.filter.unite;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * 素材间隔控制对象
 */
@Deprecated
public class UniteControlModel extends ASNPJsonResponseModel {

    /**
     * 两次某一相同类型点击事件间隔判定阈值
     */
    @JsonParseNode(key = "duration")
    public long duration;
    /**
     * 点击间隔离散程度判定值
     */
    @JsonParseNode(key = "random")
    public int random;


    public UniteControlModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Deprecated
    public long getDuration() {
        return duration;
    }
    @Deprecated
    public int getRandom() {
        return random;
    }
}
