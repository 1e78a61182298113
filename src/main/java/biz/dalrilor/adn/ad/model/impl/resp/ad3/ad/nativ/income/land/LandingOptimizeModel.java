/*
 * Holds IncomeModel's lpOptimize settings for landing pages: int values for autoOpen,
 * autoOpenType, showMask, repeatOpen, repeatOpenCount, againOpen, againOpenTime and random, plus a
 * url string. The getters only return the stored values.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.land;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * describe：落地页优化
 */
public class LandingOptimizeModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "autoOpen")
    public int autoOpen;

    @JsonParseNode(key = "autoOpenType")
    public int autoOpenType;

    @JsonParseNode(key = "showMask")
    public int showMask;

    /**
     * repeatOpen and repeatOpenCount, like againOpen and againOpenTime, are separate keys. Nothing
     * here ties a count or time to its flag, so callers must read both, and each is 0 when never
     * assigned.
     */
    @JsonParseNode(key = "repeatOpen")
    public int repeatOpen;

    @JsonParseNode(key = "repeatOpenCount")
    public int repeatOpenCount;


    @JsonParseNode(key = "againOpen")
    public int againOpen;

    @JsonParseNode(key = "againOpenTime")
    public int againOpenTime;

    @JsonParseNode(key = "random")
    public int random;


    /**
     * The only string field here; it is null, not 0, when never assigned.
     */
    @JsonParseNode(key = "url")
    public String url;

    public LandingOptimizeModel(JSONObject responseObject) {
        super(responseObject);
    }

    public int getAgainOpen() {
        return againOpen;
    }

    public int getAgainOpenTime() {
        return againOpenTime;
    }

    public int getAutoOpen() {
        return autoOpen;
    }

    public int getAutoOpenType() {
        return autoOpenType;
    }

    public int getRandom() {
        return random;
    }

    public int getRepeatOpen() {
        return repeatOpen;
    }

    public int getRepeatOpenCount() {
        return repeatOpenCount;
    }

    public int getShowMask() {
        return showMask;
    }

    public String getUrl() {
        return url;
    }
}
