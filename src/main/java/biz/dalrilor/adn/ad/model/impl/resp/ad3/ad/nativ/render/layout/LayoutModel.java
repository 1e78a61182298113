/*
 * Holds one element's layout description from an ad response: width, height, four margins and
 * centre positions, each as a LayoutParamModel, plus maximum and minimum height kept as raw
 * strings. The getters return the fields unchanged with no defaults, so any of them can be null.
 * The one derived value is isAutoHeight, which reads the size string of height to decide whether
 * the height counts as automatic.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.layout;

import android.text.TextUtils;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.layout.par.LayoutParamModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class LayoutModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "width")
    public LayoutParamModel width;

    @JsonParseNode(key = "height")
    public LayoutParamModel height;

    @JsonParseNode(key = "marginTop")
    public LayoutParamModel marginTop;

    @JsonParseNode(key = "marginRight")
    public LayoutParamModel marginRight;

    @JsonParseNode(key = "marginBottom")

    public LayoutParamModel marginBottom;
    @JsonParseNode(key = "marginLeft")
    public LayoutParamModel marginLeft;

    @JsonParseNode(key = "centerX")
    public LayoutParamModel centerX;

    @JsonParseNode(key = "centerY")
    public LayoutParamModel centerY;

    /**
     * maxHeight and minHeight are plain strings rather than LayoutParamModel, so they have no
     * reference or layout part.
     */
    @JsonParseNode(key = "maxHeight")
    public String maxHeight;

    @JsonParseNode(key = "minHeight")
    public String minHeight;


    public LayoutModel(JSONObject t) {
        super(t);

    }

    public LayoutParamModel getCenterX() {
        return centerX;
    }

    public LayoutParamModel getCenterY() {
        return centerY;
    }

    public LayoutParamModel getHeight() {
        return height;
    }

    public LayoutParamModel getMarginBottom() {
        return marginBottom;
    }

    public LayoutParamModel getMarginLeft() {
        return marginLeft;
    }

    public LayoutParamModel getMarginRight() {
        return marginRight;
    }

    public LayoutParamModel getMarginTop() {
        return marginTop;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public String getMinHeight() {
        return minHeight;
    }

    public LayoutParamModel getWidth() {
        return width;
    }

    /**
     * A null height or an empty or null size gives true; otherwise the size is trimmed and
     * compared with "0" and "0%". For example, " 0% " trims to "0%" and gives true, while "00" or
     * "50%" gives false.
     */
    public boolean isAutoHeight() {
        if (null == height || TextUtils.isEmpty(height.getSize())) {
            return true;
        }
        String tmpVal = height.getSize().trim();
        return "0".equalsIgnoreCase(tmpVal) || "0%".equalsIgnoreCase(tmpVal);
    }
}
