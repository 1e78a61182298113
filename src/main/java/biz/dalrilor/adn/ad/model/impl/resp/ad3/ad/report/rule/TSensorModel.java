/*
 * Holds the tsensor rule: integer angle and acceleration values for each of the x, y and z axes, a
 * sensor type, and a nested SldModel under the JSON key sld. The getters return the values
 * unchanged, so an int that is never assigned reads as 0 and the nested model may be null.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.rule;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * tsensor : 终端传感器上报
 */
public class TSensorModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "aglx")
    public int angleX;

    @JsonParseNode(key = "agly")
    public int angleY;

    @JsonParseNode(key = "aglz")
    public int angleZ;

    @JsonParseNode(key = "accx")
    public int accX;

    @JsonParseNode(key = "accy")
    public int accY;

    @JsonParseNode(key = "accz")
    public int accZ;

    /**
     * Unlike CSensorModel, this class stores the type key in a field named sensorType, but both
     * classes expose it through getSensorType.
     */
    @JsonParseNode(key = "type")
    public int sensorType;
    @JsonParseNode(key = "sld")
    public SldModel sldRule;

    public TSensorModel(JSONObject t) {
        super(t);
    }

    public int getAccX() {
        return accX;
    }

    public int getAccY() {
        return accY;
    }

    public int getAccZ() {
        return accZ;
    }

    public int getAngleX() {
        return angleX;
    }

    public int getAngleY() {
        return angleY;
    }

    public int getAngleZ() {
        return angleZ;
    }

    public SldModel getSldRule() {
        return sldRule;
    }

    public int getSensorType() {
        return sensorType;
    }
}
