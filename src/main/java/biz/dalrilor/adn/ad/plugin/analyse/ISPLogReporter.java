package biz.dalrilor.adn.ad.plugin.analyse;

import android.content.Context;

/**
 * A plugin's log reporter: turns events of type E into bytes and hands them to the report callback.
 */
public interface ISPLogReporter<E> {

    String getPluginVersion();

    void initPlugin(Context context);

    void setSPLogEnable(boolean enable);

    void setReportCallback(ISPReportCallback callback);

    void reportLog(Context context, E event);
}
