/*
 * Supplies the FG plugin's settings to the ISPPluginReporterProxy base, which holds mContext,
 * mApiKey and pluginModel for these overrides. The report URL and the event-code mapping come from
 * the config's PluginModel, requests always declare UTF-8 JSON, events are built as SPFgLogEvent,
 * and SPFgLogReporter is named as the reporter class.
 */
package biz.dalrilor.adn.ad.plugin.pfg;

import android.content.Context;

import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ext.plg.PluginModel;
import biz.dalrilor.adn.ad.plugin.ASNPPluginPlatform;
import biz.dalrilor.adn.ad.plugin.analyse.ISPPluginReporterProxy;
import biz.dalrilor.adn.ad.plugin.analyse.ISPTraceModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Report settings of the FG plugin, all taken from the plugin model of the config.
 */
public class SPFgReporterProxy extends ISPPluginReporterProxy<SPFgLogEvent, SPFgLogReporter> {

    public SPFgReporterProxy(Context context, String apiKey, PluginModel pluginModel, ASNPPluginPlatform platform) {
        super(context, apiKey, pluginModel, platform);
    }

    @Override
    public String getPluginReportUrl(PluginModel pluginModel) {
        // A null plugin model yields a null URL.
        return pluginModel != null ? pluginModel.getReportUrl() : null;
    }

    @Override
    public Map<String, String> getPluginRequestHeader() {
        Map<String, String> headers = new HashMap<>();
        // Matches the UTF-8 JSON bytes SPFgLogReporter produces.
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }

    @Override
    public Map<String, String> getPluginEventCodeMapping() {
        JSONObject mapping = pluginModel.getEventMapping();
        if (mapping == null) {
            // Null, not an empty map, when the config has no eventMapping.
            return null;
        }
        Map<String, String> codes = new HashMap<>();
        for (Iterator<String> keys = mapping.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns a non-string value into its text, e.g. a numeric 12 is stored as
            // "12".
            codes.put(key, mapping.optString(key));
        }
        return codes;
    }

    @Override
    public SPFgLogEvent getPluginEventInfo(String platformEventCode, ISPTraceModel traceModel) {
        // Each call builds a new event with the proxy's context and api key.
        return new SPFgLogEvent(mContext, mApiKey, platformEventCode, traceModel);
    }

    @Override
    public Class<?> getPluginReportClz() {
        return SPFgLogReporter.class;
    }
}
