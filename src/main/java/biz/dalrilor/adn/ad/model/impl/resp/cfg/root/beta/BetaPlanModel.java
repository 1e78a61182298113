package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.beta;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

/**
 * Beta plan block of the config response. Its content is kept as received in mJsonObject.
 */
public class BetaPlanModel extends ASNPJsonResponseModel {

    public BetaPlanModel(JSONObject jsonObject) {
        super(jsonObject);
    }
}
