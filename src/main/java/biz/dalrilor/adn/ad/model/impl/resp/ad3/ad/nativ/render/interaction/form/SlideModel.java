/*
 * Holds slide interaction settings whose direction and distance depend on a status string.
 * "Cooling" in any case selects the cool value, and any other status selects the normal one.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form.par.StatusParamModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;
import xyz.adscope.common.v2.tool.str.StringUtil;

public class SlideModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "distance")
    public StatusParamModel distance;
    @JsonParseNode(key = "direction")
    public StatusParamModel direction;
    public final String defaultState = "Cooling";

    public SlideModel(JSONObject json) {
        super(json);
    }

    public String getDirection(String status) {
        if (null != direction) {
            // A null status also selects the normal value, and getCool already falls back to
            // normal when cool is empty.
            return defaultState.equalsIgnoreCase(status) ? direction.getCool() : direction.getNormal();
        }
        // With no direction config the default is "UP".
        return "UP";
    }

    public int getDistance(String status) {
        if (null != distance) {
            // The chosen string goes through StringUtil.parseInt, so status "cooling" with cool
            // "120" gives 120. With no distance config the result is 0.
            return defaultState.equalsIgnoreCase(status) ? StringUtil.parseInt(distance.getCool()) : StringUtil.parseInt(distance.getNormal());
        }
        return 0;
    }

}
