/*
 * Holds the clickArea parameters of an OptimizeModel: an int reference; four size values (width,
 * height, horizontalSpace, verticalSpace) kept as strings; and the ints randomNum, needTime and
 * durationTime. Nothing here parses the strings, so their number format or unit is left to whoever
 * reads them.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.optimize.par;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * describe：点击参数
 */
public class ClickAreaParams extends ASNPJsonResponseModel {


    @JsonParseNode(key = "reference")
    public int reference;

    /**
     * Unlike the int fields, these four strings are null rather than 0 when never assigned.
     */
    @JsonParseNode(key = "width")
    public String width;

    @JsonParseNode(key = "height")
    public String height;

    @JsonParseNode(key = "horizontalSpace")
    public String horizontalSpace;

    @JsonParseNode(key = "verticalSpace")
    public String verticalSpace;


    /**
     * randomNum and needTime also appear in SlideParams, but the two classes keep separate copies
     * under their own parent keys.
     */
    @JsonParseNode(key = "randomNum")
    public int randomNum;

    @JsonParseNode(key = "needTime")
    public int needTime;

    @JsonParseNode(key = "durationTime")
    public int durationTime;


    public ClickAreaParams(JSONObject responseObject) {
        super(responseObject);
    }

    public int getDurationTime() {
        return durationTime;
    }

    public String getHeight() {
        return height;
    }

    public String getHorizontalSpace() {
        return horizontalSpace;
    }

    public int getNeedTime() {
        return needTime;
    }

    public int getRandomNum() {
        return randomNum;
    }

    public int getReference() {
        return reference;
    }

    public String getVerticalSpace() {
        return verticalSpace;
    }

    public String getWidth() {
        return width;
    }
}
