/*
 * Holds one image entry of a native ad response: a pixel size stored under the short keys "w" and
 * "h", a placeHolder string and a url, with each field paired with its JSON key by the annotation.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.asset.type;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * describe：图片
 */
public class ImageModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "w")
    public int width;

    @JsonParseNode(key = "h")
    public int height;

    @JsonParseNode(key = "placeHolder")
    public String placeHolder;

    @JsonParseNode(key = "url")
    public String url;


    /**
     * Only hands the object to the superclass. Int fields that are never assigned stay 0 and
     * strings stay null, so check them before use.
     */
    public ImageModel(JSONObject jsonObject) {
        super(jsonObject);
    }


    public int getHeight() {
        return height;
    }


    public int getWidth() {
        return width;
    }


    public String getPlaceHolder() {
        return placeHolder;
    }


    public String getUrl() {
        return url;
    }
}
