/*
 * Models one event of an ad as an integer type, an integer method and a URL, read from the "type",
 * "method" and "url" keys; the getters return the fields unchanged.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.event;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class EventModel extends ASNPJsonResponseModel {

    /**
     * Plain int codes; this class maps them to no meanings.
     */
    @JsonParseNode(key = "type")
    public int type;

    @JsonParseNode(key = "method")
    public int method;

    @JsonParseNode(key = "url")
    public String url;

    /**
     * 构造方法
     *
     * @param adJsonObj 对应协议的 JSONObject
     */
    public EventModel(JSONObject adJsonObj) {
        super(adJsonObj);
    }

    public int getMethod() {
        return method;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
