/*
 * Serializes each FG plugin event into one flat JSON object of event code, session, timestamp,
 * versions and device identifiers, then passes its UTF-8 bytes and the event code to the report
 * callback. initPlugin keeps the application context, setSPLogEnable adds a logcat echo of each
 * JSON, and setReportCallback has to run before reportLog has any effect. Any exception while
 * building or reporting is logged through SDKLog and swallowed, so reportLog never throws to its
 * caller.
 */
package biz.dalrilor.adn.ad.plugin.pfg;

import android.content.Context;
import android.util.Log;

import biz.dalrilor.adn.ad.plugin.analyse.ISPLogReporter;
import biz.dalrilor.adn.ad.plugin.analyse.ISPReportCallback;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import xyz.adscope.common.v2.log.SDKLog;

/**
 * The FG plugin's log reporter: writes each event as a JSON object and hands its UTF-8 bytes to
 * the report callback. Events are dropped until a callback is set.
 */
public class SPFgLogReporter implements ISPLogReporter<SPFgLogEvent> {

    /**
     * Written into every event's pluginVer field and returned by getPluginVersion.
     */
    public static final String PLUGIN_VERSION = "1.0.0";

    public Context context;
    /**
     * False by default, so nothing reaches logcat until setSPLogEnable(true).
     */
    public boolean logEnable;
    public ISPReportCallback reportCallback;

    @Override
    public String getPluginVersion() {
        return PLUGIN_VERSION;
    }

    @Override
    public void initPlugin(Context context) {
        // The application context is kept so the reporter never holds an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void setSPLogEnable(boolean enable) {
        this.logEnable = enable;
    }

    @Override
    public void setReportCallback(ISPReportCallback callback) {
        this.reportCallback = callback;
    }

    @Override
    public void reportLog(Context context, SPFgLogEvent event) {
        // A null event is also dropped here, before any of its getters is called.
        if (reportCallback == null || event == null) {
            return;
        }
        try {
            // A getter that returns null leaves its key out, since JSONObject.put with a null
            // value removes the key.
            JSONObject json = new JSONObject().put("eventCode", event.mEventCode).put("sessionId", event.getSessionId())
                    .put("timestamp", event.getTimestamp()).put("sdkVer", event.getSDKVer()).put("pluginVer", PLUGIN_VERSION)
                    .put("appBundle", event.getAppBundle()).put("appVer", event.getAppVer()).put("brand", event.getBrand())
                    .put("manufacturer", event.getManufacturer()).put("model", event.getModel()).put("osVer", event.getOSVer())
                    .put("romVer", event.getRomVer()).put("oaid", event.getOaid()).put("androidId", event.getAndroidID());
            if (logEnable) {
                Log.d("SPFgLogReporter", json.toString());
            }
            // The bytes are UTF-8 so non-ASCII values such as brand names keep their encoding;
            // this matches the charset the proxy declares.
            reportCallback.onEventLogReport(this, event.mEventCode, json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Swallowing keeps a failing event or callback from propagating to the code that
            // reports the event.
            SDKLog.stack(e);
        }
    }
}
