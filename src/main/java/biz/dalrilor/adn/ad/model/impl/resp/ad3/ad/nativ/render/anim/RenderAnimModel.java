/*
 * Holds an animation's direction code and its duration read from JSON, with the duration kept as a
 * long and neither value checked or converted here.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.anim;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class RenderAnimModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "direction")
    public int direction;
    @JsonParseNode(key = "duration")
    public long duration;

    public RenderAnimModel(JSONObject json) {
        super(json);
    }

    public int getDirection() {
        return direction;
    }

    public long getDuration() {
        return duration;
    }

}
