/*
 * Exposes a TraceSource through ISPTraceModel with null checks, so a missing source or deep-link
 * result yields 0, false or null instead of an exception.
 */
package biz.dalrilor.adn.ad.plugin.analyse;

import biz.dalrilor.adn.engine.SdkInfo;
import biz.dalrilor.adn.engine.TraceSource;

public class SPTraceModel implements ISPTraceModel {

    public final TraceSource source;

    public SPTraceModel(TraceSource source) {
        this.source = source;
    }

    @Override
    public int getDpError() {
        return source != null && source.getDeepLinkResult() != null
                ? source.getDeepLinkResult().getError()
                : 0;
    }

    @Override
    public int getSpaceCountOfDay() {
        return source != null ? source.getSpaceCountOfDay() : 0;
    }

    @Override
    public boolean isDpTargetFound() {
        return source != null && source.getDeepLinkResult() != null && source.getDeepLinkResult().isTargetFound();
    }

    @Override
    public boolean isLandingAfterDP() {
        return source != null && source.getDeepLinkResult() != null && source.getDeepLinkResult().isLandingAfterDp();
    }

    @Override
    public String getApiKey() {
        // With no source, the API key falls back to the SDK-wide one from SdkInfo; this is the
        // only getter that does not default to an empty value.
        return source != null ? source.getApiKey() : SdkInfo.getApiKey();
    }

    @Override
    public ASNPPluginTraceInfo getPluginTraceInfo() {
        return source != null ? source.getPluginTraceInfo() : null;
    }
}
