/*
 * Trace values a plugin log event is built from, read only through getters.
 */
package biz.dalrilor.adn.ad.plugin.analyse;

public interface ISPTraceModel {

    int getDpError();

    int getSpaceCountOfDay();

    boolean isDpTargetFound();

    boolean isLandingAfterDP();

    String getApiKey();

    ASNPPluginTraceInfo getPluginTraceInfo();
}
