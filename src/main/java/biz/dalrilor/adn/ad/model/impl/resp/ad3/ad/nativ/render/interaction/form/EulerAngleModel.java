/*
 * Groups three AxisModel rotation settings, one for each of the x, y and z axes, read from their
 * own JSON keys.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form.axis.AxisModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class EulerAngleModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "xAxis")
    public AxisModel xAxis;
    @JsonParseNode(key = "yAxis")
    public AxisModel yAxis;
    @JsonParseNode(key = "zAxis")
    public AxisModel zAxis;

    public EulerAngleModel(JSONObject json) {
        super(json);
    }

    /**
     * These getters return the stored references with no null checks, and each AxisModel pairs an
     * angle with a direction, both as StatusParamModel values.
     */
    public AxisModel getXAxis() {
        return xAxis;
    }

    public AxisModel getYAxis() {
        return yAxis;
    }

    public AxisModel getZAxis() {
        return zAxis;
    }

}
