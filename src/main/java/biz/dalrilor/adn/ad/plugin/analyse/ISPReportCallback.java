package biz.dalrilor.adn.ad.plugin.analyse;

/**
 * Receives the bytes a plugin reporter wants sent for one event.
 */
public interface ISPReportCallback {
    void onEventLogReport(ISPLogReporter<?> reporter, String eventCode, byte[] rawData);
}
