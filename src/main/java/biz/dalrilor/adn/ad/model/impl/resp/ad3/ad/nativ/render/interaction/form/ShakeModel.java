/*
 * Holds a shake interaction: start and end amplitude, count, axial and angle, each a
 * StatusParamModel with per-state string values, plus an integer unidirection flag.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form.par.StatusParamModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class ShakeModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "startAmplitude")
    public StatusParamModel startAmplitude;
    @JsonParseNode(key = "endAmplitude")
    public StatusParamModel endAmplitude;
    @JsonParseNode(key = "count")
    public StatusParamModel count;
    @JsonParseNode(key = "axial")
    public StatusParamModel axial;
    @JsonParseNode(key = "angle")
    public StatusParamModel angle;
    @JsonParseNode(key = "isUnidirection")
    public int unidirection;

    public ShakeModel(JSONObject json) {
        super(json);
    }

    public StatusParamModel getAxial() {
        return axial;
    }

    public StatusParamModel getCount() {
        return count;
    }

    public StatusParamModel getEndAmplitude() {
        return endAmplitude;
    }

    /**
     * A non-null angle here is what makes InteractionModel.getBindEvent report "mixed" instead of
     * "shake".
     */
    public StatusParamModel getAngle() {
        return angle;
    }

    public StatusParamModel getStartAmplitude() {
        return startAmplitude;
    }

    public boolean isUnidirection() {
        // The JSON key "isUnidirection" holds an int, so this is true only when it equals 1.
        return unidirection == 1;
    }

}
