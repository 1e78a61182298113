package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.creative;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

/**
 * Creative block of an ad item. Its content is kept as received in mJsonObject.
 */
public class CreativeModel extends ASNPJsonResponseModel {

    public CreativeModel(JSONObject jsonObject) {
        super(jsonObject);
    }
}
