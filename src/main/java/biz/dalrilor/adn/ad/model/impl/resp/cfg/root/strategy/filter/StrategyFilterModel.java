/*
 * Holds the filtering rules of an ad strategy as read from a JSON config response: a minimum
 * interval, a list of frequency caps, a deprecated material-interval control and a complaint block
 * duration. The constructor passes the JSONObject to ASNPJsonResponseModel. Each public field is
 * paired with its JSON key by a JsonParseNode annotation, and the getters only hand these fields
 * back.
 */
package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.strategy.filter;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.strategy.filter.complain.ComplainModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.strategy.filter.frequency.StrategyFrequencyModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.strategy.filter.unite.UniteControlModel;

import java.util.List;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class StrategyFilterModel extends ASNPJsonResponseModel {

    /**
     * 最小间隔时长
     */
    @JsonParseNode(key = "minTime")
    public int minTime;
    /**
     * 频控
     */
    @JsonParseNode(key = "frequency")
    public List<StrategyFrequencyModel> frequencies;
    /**
     * 素材间隔控制
     */
    @Deprecated
    @JsonParseNode(key = "uniteControl")
    public UniteControlModel uniteControl;
    /**
     * 投诉屏蔽时长配置
     */
    @JsonParseNode(key = "complain")
    public ComplainModel complain;

    public StrategyFilterModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public int getMinTime() {
        return minTime;
    }

    /**
     * Returns the list reference held in the field, so callers get null when nothing was set and
     * share the same list object.
     */
    public List<StrategyFrequencyModel> getFrequencies() {
        return frequencies;
    }

    @Deprecated
    public UniteControlModel getUniteControl() {
        return uniteControl;
    }

    public ComplainModel getComplain () { return complain; }
}
