package biz.dalrilor.adn.engine;

import biz.dalrilor.adn.ad.plugin.analyse.ASNPPluginTraceInfo;

/**
 * Where the data of a plugin trace model comes from.
 */
public interface TraceSource {

    DeepLinkResult getDeepLinkResult();

    int getSpaceCountOfDay();

    String getApiKey();

    ASNPPluginTraceInfo getPluginTraceInfo();

    interface DeepLinkResult {
        int getError();

        boolean isTargetFound();

        boolean isLandingAfterDp();
    }
}
