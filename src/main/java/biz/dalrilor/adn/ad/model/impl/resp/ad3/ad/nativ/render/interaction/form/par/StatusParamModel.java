/*
 * Holds one parameter's values for the normal, passivation and cool states as strings. Each getter
 * falls back to the normal value when its own string is null or empty, and getNormal falls back to
 * "", so no getter returns null.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form.par;

import android.text.TextUtils;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class StatusParamModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "normal")
    public String normal;
    @JsonParseNode(key = "passivation")
    public String passivation;
    @JsonParseNode(key = "cool")
    public String cool;

    public StatusParamModel(JSONObject json) {
        super(json);
    }

    /**
     * 获取冷却参数
     */
    public String getCool() {
        // For example, normal "30" with cool "" returns "30", and normal null with cool null
        // returns "".
        return TextUtils.isEmpty(cool) ? getNormal() : cool;
    }

    /**
     * 获取常规情况下的参数
     */
    public String getNormal() {
        return TextUtils.isEmpty(normal) ? "" : normal;
    }

    /**
     * 获取冻结情况下的参数
     */
    public String getPassivation() {
        return TextUtils.isEmpty(passivation) ? getNormal() : passivation;
    }

}
