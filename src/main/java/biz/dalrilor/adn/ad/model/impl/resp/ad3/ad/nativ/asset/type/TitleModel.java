/*
 * Wraps a native ad's title as a single text field tied to the "text" key; getText returns null
 * when the field was never filled.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.asset.type;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * describe：标题
 */
public class TitleModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "text")
    public String text;

    public TitleModel(JSONObject responseObject) {
        super(responseObject);
    }

    public String getText() {
        return text;
    }
}
