/*
 * Groups the revenue-optimization settings of a native ad: an int auto value, a list of
 * OptimizeModel entries, and single LandingOptimizeModel, SpeedModel and DpOptimizeModel objects.
 * Each nested part is its own ASNPJsonResponseModel subclass reached through the keys
 * nativeOptimize, lpOptimize, speed and dpOptimize.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.dp.DpOptimizeModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.land.LandingOptimizeModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.optimize.OptimizeModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.speed.SpeedModel;

import java.util.List;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * describe：收益优化模型
 */
public class IncomeModel extends ASNPJsonResponseModel {

    /**
     * Left at 0 when never assigned.
     */
    @JsonParseNode(key = "auto")
    public int auto;

    /**
     * May hold several OptimizeModel entries. A null list or a null nested object means the field
     * was never filled, and the getters pass that null on unchanged.
     */
    @JsonParseNode(key = "nativeOptimize")
    public List<OptimizeModel> nativeOptimize;

    @JsonParseNode(key = "lpOptimize")
    public LandingOptimizeModel lpOptimize;

    @JsonParseNode(key = "speed")
    public SpeedModel speed;

    @JsonParseNode(key = "dpOptimize")
    public DpOptimizeModel dpOptimize;

    public IncomeModel(JSONObject responseObject) {
        super(responseObject);
    }

    public DpOptimizeModel getDpOptimize() {
        return dpOptimize;
    }

    public int getAuto() {
        return auto;
    }

    public LandingOptimizeModel getLpOptimize() {
        return lpOptimize;
    }

    public List<OptimizeModel> getNativeOptimize() {
        return nativeOptimize;
    }

    public SpeedModel getSpeed() {
        return speed;
    }
}
