/*
 * Root of an outgoing ad request, whose JSON keys come from the JsonParseNode annotations. The
 * item list and the context object are themselves request models and nest into the same JSON tree.
 * Callers fill the root through its setters, and nothing here checks for required fields. Unset
 * int fields stay 0 and unset references stay null.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.ReqContextModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.item.ReqItemModel;

import java.util.List;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public final class AdRequestModel extends ASNPJsonRequestModel {

    /**
     * 用于匹配请求与返回响应。
     */
    @JsonParseNode(key = "id")
    public String id;
    /**
     * 设置广告为测试广告。
     */
    @JsonParseNode(key = "test")
    public int test;

    /**
     * tmax is a plain int with no unit or range check in this class.
     */
    @JsonParseNode(key = "tmax")
    public int tmax;

    /**
     * The JSON key is country_CN, taken from the annotation; renaming the field leaves the key
     * unchanged.
     */
    @JsonParseNode(key = "country_CN")
    public int countryCN;

    @JsonParseNode(key = "item")
    public List<ReqItemModel> items;

    @JsonParseNode(key = "context")
    public ReqContextModel context;

    /**
     * The setter keeps the caller's list by reference, so later changes to that list show up in
     * this request.
     */
    @JsonParseNode(key = "cur")
    public List<String> currencies;
    /**
     * AuctionType 竞价类型
     */
    @JsonParseNode(key = "at")
    public int auctionType;

    @JsonParseNode(key = "apiKey")
    public String apiKey;

    public void setContext(ReqContextModel context) {
        this.context = context;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCountryCN(int countryCN) {
        this.countryCN = countryCN;
    }

    public void setTest(int test) {
        this.test = test;
    }

    public void setCurrencies(List<String> currencies) {
        this.currencies = currencies;
    }

    public void setTmax(int tmax) {
        this.tmax = tmax;
    }

    public void setAuctionType(int auctionType) {
        this.auctionType = auctionType;
    }

    public void setItems(List<ReqItemModel> items) {
        this.items = items;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
