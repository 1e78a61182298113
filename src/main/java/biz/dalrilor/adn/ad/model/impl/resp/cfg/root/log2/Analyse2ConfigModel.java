package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.log2;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

/**
 * Log strategy block of the config response. Its content is kept as received in mJsonObject.
 */
public class Analyse2ConfigModel extends ASNPJsonResponseModel {

    public Analyse2ConfigModel(JSONObject jsonObject) {
        super(jsonObject);
    }
}
