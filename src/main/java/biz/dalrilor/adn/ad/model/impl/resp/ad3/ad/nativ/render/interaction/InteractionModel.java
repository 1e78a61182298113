/*
 * Configures how a rendered ad element reacts to input: a trigger event, countdown, passivation,
 * protection and cooling times, several flags, and nested shake, Euler-angle and slide settings.
 * getBindEvent normalises the trigger using the nested shake data, while the other getters return
 * raw values.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction;

import android.text.TextUtils;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form.EulerAngleModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form.ShakeModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form.SlideModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class InteractionModel extends ASNPJsonResponseModel {
    @JsonParseNode(key = "bindEvent")
    public String bindEvent;
    @JsonParseNode(key = "execution")
    public String execution;
    @JsonParseNode(key = "countDownTime")
    public int countDownTime;
    /**
     * All timing fields are longs except countDownTime, which is an int, and no unit conversion is
     * done in this class.
     */
    @JsonParseNode(key = "passivationTime")
    public long passivationTime;
    @JsonParseNode(key = "passivationType")
    public int passivationType;
    @JsonParseNode(key = "protectTime")
    public long protectTime;
    @JsonParseNode(key = "coolTime")
    public long coolTime;
    @JsonParseNode(key = "feedbackAnimation")
    public int feedbackAnimation;
    @JsonParseNode(key = "autoClose")
    public int autoClose;
    /**
     * These two sensor flags are stored as booleans directly, unlike autoClose, which is an int
     * compared with 1.
     */
    @JsonParseNode(key = "clickRemoveSensor")
    public boolean clickRemoveSensor;
    @JsonParseNode(key = "hideRemoveSensor")
    public boolean hideRemoveSensor;
    @JsonParseNode(key = "shake")
    public ShakeModel shake;
    @JsonParseNode(key = "eulerAngle")
    public EulerAngleModel eulerAngle;
    @JsonParseNode(key = "slide")
    public SlideModel slide;

    public InteractionModel(JSONObject json) {
        super(json);
    }

    /**
     * ASNP交互配置的交互触发事件
     */
    public String getBindEvent() {
        // Null, empty, or "none" in any letter case all become an empty string, so callers test
        // for "" rather than null.
        if (TextUtils.isEmpty(bindEvent) || "none".equalsIgnoreCase(bindEvent)) {
            return "";
        }
        // A "shake" trigger whose shake config has an angle becomes "mixed". For example, "shake"
        // with shake.angle set returns "mixed", and with angle null returns "shake". This match is
        // case-sensitive, unlike the "none" check.
        if ("shake".equals(bindEvent)) {
            if (null != shake && null != shake.getAngle()) {
                return "mixed";
            }
        }
        return bindEvent;
    }


    public long getCoolTime() {
        return coolTime;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public EulerAngleModel getEulerAngle() {
        return eulerAngle;
    }

    public String getExecution() {
        return execution;
    }

    public int getFeedbackAnimation() {
        return feedbackAnimation;
    }

    public long getPassivationTime() {
        return passivationTime;
    }

    public int getPassivationType() {
        return passivationType;
    }

    public long getProtectTime() {
        return protectTime;
    }

    public ShakeModel getShake() {
        return shake;
    }

    public SlideModel getSlide() {
        return slide;
    }

    public boolean isAutoClose() {
        return autoClose == 1;
    }

    public boolean isClickRemoveSensor() {
        return clickRemoveSensor;
    }

    public boolean isHideRemoveSensor() {
        return hideRemoveSensor;
    }

}
