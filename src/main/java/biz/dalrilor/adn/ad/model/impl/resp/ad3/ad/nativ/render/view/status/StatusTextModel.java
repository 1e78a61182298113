/*
 * Holds three text variants under the JSON keys normal, select and finals, and resolves them with
 * fallbacks so that no getter returns null.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.view.status;

import android.text.TextUtils;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class StatusTextModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "normal")
    public String normalText;
    @JsonParseNode(key = "select")
    public String selectText;
    @JsonParseNode(key = "finals")
    public String finalText;
    public StatusTextModel(JSONObject jsonObject) {
        super(jsonObject);
    }
    /**
     * When the final or select text is null or empty, the getter falls back to getNormalText. With
     * normal "Open" and select unset, getSelectText gives "Open"; with all three empty, every
     * getter gives "".
     */
    public String getFinalText() {
        return TextUtils.isEmpty(finalText) ? getNormalText() : finalText;
    }

    public String getNormalText() {
        return TextUtils.isEmpty(normalText) ? "" : normalText;
    }

    public String getSelectText() {
        return TextUtils.isEmpty(selectText) ? getNormalText() : selectText;
    }
}
