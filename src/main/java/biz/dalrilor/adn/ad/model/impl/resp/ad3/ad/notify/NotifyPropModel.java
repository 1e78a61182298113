/*
 * Holds settings for a notification element: an animation model under the JSON key animate,
 * integer delay and remain values, and a bindInfo string. The getters return the stored values
 * with no defaults, so delay and remain read as 0 when never assigned and the animation may be
 * null.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.notify;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.anim.RenderAnimModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class NotifyPropModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "animate")
    public RenderAnimModel animation;

    @JsonParseNode(key = "delay")
    public int delay;

    @JsonParseNode(key = "remain")
    public int remain;

    @JsonParseNode(key = "bindInfo")
    public String bindInfo;



    public NotifyPropModel(JSONObject t) {
        super(t);
    }

    public RenderAnimModel getAnimation() {
        return animation;
    }

    public String getBindInfo() {
        return bindInfo;
    }

    public int getDelay() {
        return delay;
    }

    public int getRemain() {
        return remain;
    }
}
