/*
 * Describes one entry of IncomeModel's nativeOptimize list: three int counts (touchDownNum,
 * slideNum, closeClickNum) and two nested parameter objects, a SlideParams under "adSlide" and a
 * ClickAreaParams under "clickArea". The getters return the fields unchanged.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.optimize;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.optimize.par.ClickAreaParams;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.optimize.par.SlideParams;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * describe：优化模型
 */
public class OptimizeModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "touchDownNum")
    public int touchDownNum;

    @JsonParseNode(key = "slideNum")
    public int slideNum;

    @JsonParseNode(key = "closeClickNum")
    public int closeClickNum;

    /**
     * The field is named after its key, adSlide, not after its SlideParams type. This object and
     * clickArea are each null when never filled, while the three counts fall back to 0.
     */
    @JsonParseNode(key = "adSlide")
    public SlideParams adSlide;

    @JsonParseNode(key = "clickArea")
    public ClickAreaParams clickArea;

    public OptimizeModel(JSONObject responseObject) {
        super(responseObject);
    }

    public ClickAreaParams getClickArea() {
        return clickArea;
    }

    public int getCloseClickNum() {
        return closeClickNum;
    }

    public int getSlideNum() {
        return slideNum;
    }

    public SlideParams getAdSlide() {
        return adSlide;
    }

    public int getTouchDownNum() {
        return touchDownNum;
    }
}
