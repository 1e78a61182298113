/*
 * Holds link and target data for a native ad read from a JSON response: several URL strings,
 * mini-program fields, an interaction type and two integer flags. Getters return the stored values
 * unchanged, so an absent string can come back null, and only the two flags are turned into
 * booleans.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.link;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class LinkModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "dwPrompt")
    public int dwPrompt;
    @JsonParseNode(key = "webIntercept")
    public int webIntercept;
    @JsonParseNode(key = "interactType")
    public int interactType;
    /**
     * Field names differ from their JSON keys: "urlfb" fills fallbackUrl and "urlmk" fills
     * marketUrl, so search by key when matching a payload.
     */
    @JsonParseNode(key = "urlfb")
    public String fallbackUrl;
    @JsonParseNode(key = "dpBundle")
    public String deepLinkBundle;
    @JsonParseNode(key = "urldw")
    public String downloadUrl;
    @JsonParseNode(key = "url")
    public String url;
    @JsonParseNode(key = "urlmk")
    public String marketUrl;
    @JsonParseNode(key = "miniid")
    public String miniId;
    @JsonParseNode(key = "minipath")
    public String miniPath;
    @JsonParseNode(key = "miniext")
    public String miniExt;
    @JsonParseNode(key = "minicanvas")
    public String miniCanvas;

    public LinkModel(JSONObject json) {
        super(json);
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDeepLinkBundle() {
        return deepLinkBundle;
    }

    /**
     * Returned as the raw integer, with no mapping to named types here.
     */
    public int getInteractType() {
        return interactType;
    }

    public String getUrl() {
        return url;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public String getMiniExt() {
        return miniExt;
    }

    public String getMiniCanvas() {
        return miniCanvas;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public boolean isWebIntercept(){
        // True only for the value 1, so 2 or any other value gives false, and dwPrompt below uses
        // the same test.
        return webIntercept == 1;
    }
    public boolean isDwPrompt(){
        return dwPrompt == 1;
    }
}
