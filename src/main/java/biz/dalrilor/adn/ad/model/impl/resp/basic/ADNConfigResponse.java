/*
 * Top-level configuration response that pairs a status code with a ConfigResponseModel under data,
 * and decides from both whether the request succeeded.
 */
package biz.dalrilor.adn.ad.model.impl.resp.basic;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ConfigResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * 配置返回的基础模型类，主要包含对code、data内容的标准化处理
 */
public class ADNConfigResponse extends ASNPJsonResponseModel {

    @JsonParseNode(key = "code")
    public int code;

    @JsonParseNode(key = "data")
    public ConfigResponseModel data;

    public ADNConfigResponse(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * 获取data数据
     * @return 配置数据
     */
    public ConfigResponseModel getData() {
        return data;
    }

    /**
     * 判断当前配置请求是否成功
     * @return 结果标识
     */
    public boolean isSuccess() {
        // Success needs no parse exception reported by the superclass, code exactly 200 and a
        // non-null data. For example, code 404 with data present still gives false, so a true
        // result lets callers use getData without a null check.
        return !hasParseException()
                && code == 200
                && data != null;
    }
}
