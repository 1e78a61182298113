/*
 * Holds three integer flags read from JSON response keys, each exposed as a boolean that is true
 * only when the stored value is exactly 1.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.speed;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class SpeedModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "isImageSpeed")
    public int imageSpeed;
    @JsonParseNode(key = "isPlaceHolder")
    public int placeHolder;
    @JsonParseNode(key = "isAnimation")
    public int animation;


    public SpeedModel(JSONObject json) {
        super(json);
    }

    public boolean isAnimation() {
        // Any value other than 1 reads as false, including 0, 2 or -1, and the other two flags
        // follow the same rule.
        return this.animation == 1;
    }

    public boolean isImageSpeed() {
        return this.imageSpeed == 1;
    }

    public boolean isPlaceHolder() {
        return this.placeHolder == 1;
    }

}
