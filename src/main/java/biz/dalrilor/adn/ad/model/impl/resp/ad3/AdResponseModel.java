/*
 * Top-level model of an ad response: it passes the response JSON to the shared response base and
 * exposes three protocol nodes through getters, the list of ads under "ad", response extensions
 * under "ext" and server-to-server verification data under "s2s".
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.AdItemModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ext.ResponseExtModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.s2s.S2SAdVerifyModel;

import java.util.List;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class AdResponseModel extends ASNPJsonResponseModel {

    // region member variable

    @JsonParseNode(key = "ad")
    public List<AdItemModel> ads;

    @JsonParseNode(key = "ext")
    public ResponseExtModel ext;

    @JsonParseNode(key = "s2s")
    public S2SAdVerifyModel s2sVerify;

    // endregion

    /**
     * 构造方法
     *
     * @param adJsonObj 对应协议的 JSONObject
     */
    public AdResponseModel(JSONObject adJsonObj) {
        super(adJsonObj);
    }

    // region get or set

    public List<AdItemModel> getAds() {
        return ads;
    }

    public ResponseExtModel getExt() {
        return ext;
    }

    public S2SAdVerifyModel getS2sVerify() {
        return s2sVerify;
    }

    // endregion
}
