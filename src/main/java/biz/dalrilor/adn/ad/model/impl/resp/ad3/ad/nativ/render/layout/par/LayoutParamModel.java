/*
 * Holds one layout dimension or position as three raw strings tagged with the JSON keys size,
 * reference and layout. Nothing is parsed or defaulted, so the getters may return null or empty
 * text; LayoutModel.isAutoHeight reads size from its height entry.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.layout.par;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class LayoutParamModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "size")
    public String size;
    @JsonParseNode(key = "reference")
    public String reference;
    @JsonParseNode(key = "layout")
    public String layout;

    public LayoutParamModel(JSONObject t) {
        super(t);
    }


    public String getLayout() {
        return layout;
    }

    public String getReference() {
        return reference;
    }

    public String getSize() {
        return size;
    }
}
