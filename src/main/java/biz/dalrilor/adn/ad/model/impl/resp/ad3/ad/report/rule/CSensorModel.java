/*
 * Holds one sensor rule: integers for type, accuracy, angle and duration plus a direction string,
 * read from the JSON keys type, acc, agl, dut and dit. The getters return the values unchanged,
 * and the type field is exposed through getSensorType.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.rule;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class CSensorModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "type")
    public int type;
    @JsonParseNode(key = "acc")
    public int accuracy;
    @JsonParseNode(key = "agl")
    public int angle;
    @JsonParseNode(key = "dut")
    public int duration;
    @JsonParseNode(key = "dit")
    public String direction;

    public CSensorModel(JSONObject t) {
        super(t);
    }

    public int getAccuracy() {
        return accuracy;
    }

    public int getAngle() {
        return angle;
    }

    public String getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public int getSensorType() {
        return type;
    }
}
