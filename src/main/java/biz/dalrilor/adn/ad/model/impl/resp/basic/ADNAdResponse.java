/*
 * Top-level ad response that pairs a status code with an AdResponseModel under data, and decides
 * from both whether the request succeeded.
 */
package biz.dalrilor.adn.ad.model.impl.resp.basic;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.AdResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * 广告返回的基础模型类，主要包含对code、data内容的标准化处理
 */
public class ADNAdResponse extends ASNPJsonResponseModel {

    @JsonParseNode(key = "code")
    public int code;

    @JsonParseNode(key = "data")
    public AdResponseModel data;

    public ADNAdResponse(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * 获取data数据
     * @return 广告数据
     */
    public AdResponseModel getData() {
        return data;
    }

    /**
     * 判断当前广告请求是否成功
     * @return 结果标识
     */
    public boolean isSuccess() {
        // All three conditions must hold: no parse exception reported by the superclass, code
        // exactly 200, and data present. For example, code 200 with no data entry yields false, so
        // a caller that checks this first can use getData without a null check.
        return !hasParseException()
                && code == 200
                && data != null;
    }
}
