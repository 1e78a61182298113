package biz.dalrilor.adn.ad.plugin.analyse;

/**
 * Plugin-specific trace data carried along with a trace model.
 */
public class ASNPPluginTraceInfo {
}
