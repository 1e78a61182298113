package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.statistics;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.encrypt.impl.MD5Util;

/**
 * Statistics block of the config response, kept as received in mJsonObject.
 */
public class StatisticsModel extends ASNPJsonResponseModel {

    public StatisticsModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * MD5 of the block's JSON text, echoed in the next config request.
     */
    public String getStatisticsString() {
        return MD5Util.md5(toJsonString());
    }
}
