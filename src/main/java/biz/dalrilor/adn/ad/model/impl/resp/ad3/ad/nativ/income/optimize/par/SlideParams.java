/*
 * Holds the adSlide parameters of an OptimizeModel: three ints, randomNum, distance and needTime,
 * each tied to the key of the same name and left at 0 when never assigned.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.optimize.par;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * describe：滑动参数
 */
public class SlideParams extends ASNPJsonResponseModel {

    @JsonParseNode(key = "randomNum")
    public int randomNum;

    @JsonParseNode(key = "distance")
    public int distance;

    @JsonParseNode(key = "needTime")
    public int needTime;

    public SlideParams(JSONObject responseObject) {
        super(responseObject);
    }

    public int getDistance() {
        return distance;
    }

    public int getNeedTime() {
        return needTime;
    }

    public int getRandomNum() {
        return randomNum;
    }
}
