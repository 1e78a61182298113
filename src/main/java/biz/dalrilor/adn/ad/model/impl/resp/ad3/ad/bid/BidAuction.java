/*
 * Holds the auction settings inside a bid: integer flags for type, closed communication, sort
 * raise, random bidding and second price, plus the sort coefficient bounds and custom data kept as
 * strings. The constructor only passes the JSON to the base model, and the getters return the
 * fields unchanged.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.bid;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class BidAuction extends ASNPJsonResponseModel {

    @JsonParseNode(key = "type")
    public int type;

    /**
     * 是否闭合通信
     */
    @JsonParseNode(key = "isClose")
    public int isClosed;

    @JsonParseNode(key = "sortRaise")
    public int sortRaise;

    /**
     * 是否开启随机竞价
     */
    @JsonParseNode(key = "random")
    public int random;

    /**
     * Kept as a string, like minRate; this class does no numeric parsing of it.
     */
    @JsonParseNode(key = "maxRate")
    public String maxRate;

    /**
     * 排序系数区间-下限
     */
    @JsonParseNode(key = "minRate")
    public String minRate;

    /**
     * 是否开启二价
     */
    @JsonParseNode(key = "secondPrice")
    public int secondPrice;

    /**
     * 自定义字段
     */
    @JsonParseNode(key = "customData")
    public String customData;

    public BidAuction(JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getCustomData() {
        return customData;
    }

    public int getIsClosed() {
        return isClosed;
    }

    public String getMaxRate() {
        return maxRate;
    }

    public String getMinRate() {
        return minRate;
    }

    public int getRandom() {
        return random;
    }

    public int getSecondPrice() {
        return secondPrice;
    }

    public int getSortRaise() {
        return sortRaise;
    }

    public int getType() {
        return type;
    }
}
