package biz.dalrilor.adn.ad.plugin.pfg;

import android.content.Context;

import biz.dalrilor.adn.ad.plugin.analyse.ISPTraceModel;
import biz.dalrilor.adn.ad.plugin.analyse.SPBasicLogEvent;

/**
 * A log event of the FG plugin; eventCode is the plugin's own code.
 */
public class SPFgLogEvent extends SPBasicLogEvent {

    public SPFgLogEvent(Context context, String apiKey, String eventCode, ISPTraceModel traceModel) {
        super(context, apiKey, eventCode, traceModel);
    }
}
