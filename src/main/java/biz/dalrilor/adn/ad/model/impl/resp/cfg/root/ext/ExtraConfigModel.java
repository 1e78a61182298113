/*
 * Reads the plugin key of the ext block into a nested PluginModel through the base constructor.
 * getPluginModel hands out that model as parsed.
 */
package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ext;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ext.plg.PluginModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * The ext block of the config response.
 */
public class ExtraConfigModel extends ASNPJsonResponseModel {

    /**
     * Null unless the base constructor builds it from the plugin key, so callers must check before
     * reading report settings from it.
     */
    @JsonParseNode(key = "plugin")
    public PluginModel pluginModel;

    public ExtraConfigModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public PluginModel getPluginModel() {
        return pluginModel;
    }
}
