package biz.dalrilor.adn.ad.model.impl.resp.ad3.s2s;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

/**
 * Server-to-server verification block of the ad response. Its content is kept as received in mJsonObject.
 */
public class S2SAdVerifyModel extends ASNPJsonResponseModel {

    public S2SAdVerifyModel(JSONObject jsonObject) {
        super(jsonObject);
    }
}
