/*
 * Pairs an angle and a direction for one rotation axis, each a StatusParamModel with normal,
 * passivation and cool values. EulerAngleModel holds one of these for each axis, and the getters
 * return the stored references as they are.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form.axis;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form.par.StatusParamModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class AxisModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "angle")
    public StatusParamModel angle;
    @JsonParseNode(key = "direction")
    public StatusParamModel direction;

    public AxisModel(JSONObject json) {
        super(json);
    }

    public StatusParamModel getAngle() {
        return angle;
    }

    public StatusParamModel getDirection() {
        return direction;
    }

}
