/*
 * Holds one video entry of a native ad response: adm, curl and url strings, a videoDuration, and a
 * size whose width and height come from the short keys "w" and "h". The constructor only hands the
 * JSON object to the superclass, and the getters return the fields unchanged.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.asset.type;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * describe：视频
 */
public class VideoModel extends ASNPJsonResponseModel {


    @JsonParseNode(key = "adm")
    public String adm;

    @JsonParseNode(key = "curl")
    public String curl;

    /**
     * Stays 0 when never assigned, as do width and height, so a zero here can't be told apart from
     * a missing key.
     */
    @JsonParseNode(key = "videoDuration")
    public int videoDuration;

    @JsonParseNode(key = "url")
    public String url;

    @JsonParseNode(key = "w")
    public int width;

    @JsonParseNode(key = "h")
    public int height;


    public VideoModel(JSONObject responseObject) {
        super(responseObject);
    }

    public String getAdm() {
        return adm;
    }

    public String getCurl() {
        return curl;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
