package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ext.plg;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * Plugin settings from ext.plugin: where plugin logs are posted, and which SDK event codes map to
 * which plugin event codes.
 */
public class PluginModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "reportUrl")
    public String reportUrl;

    @JsonParseNode(key = "eventMapping")
    public JSONObject eventMapping;

    public PluginModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public JSONObject getEventMapping() {
        return eventMapping;
    }
}
