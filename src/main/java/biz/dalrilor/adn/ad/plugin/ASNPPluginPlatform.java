/*
 * Lists the plugin platforms the aggregation SDK can host and, for each, the four classes it loads
 * by reflection: renderer, reporter proxy, ad model and log event. Each enum constant pairs a code
 * with a PluginClasses holder. fromCode maps a code string back to its constant, and
 * FgPluginClasses fixes the classes used for FG.
 */
package biz.dalrilor.adn.ad.plugin;

import android.text.TextUtils;

import biz.dalrilor.adn.ad.plugin.pfg.SPFgAdModel;
import biz.dalrilor.adn.ad.plugin.pfg.SPFgLogEvent;
import biz.dalrilor.adn.ad.plugin.pfg.SPFgReporterProxy;
import biz.dalrilor.adn.ad.plugin.pfg.sy.adsdk.AdxPlgSPRender;

/**
 * 聚合SDK 接入组件的平台以及相关类
 * 反射获取类对象的环节统一处理
 */
public enum ASNPPluginPlatform {

    FG("FG", new FgPluginClasses());

    public final String code;
    public final PluginClasses pluginClasses;

    ASNPPluginPlatform(String code, PluginClasses pluginClasses) {
        this.code = code;
        this.pluginClasses = pluginClasses;
    }


    /**
     * Builds a new array on each call and is written out by hand, so a constant added to the enum
     * shows up here only if it is also added to this list.
     */
    public static ASNPPluginPlatform[] allPlatforms(){
        return new ASNPPluginPlatform[]{FG};
    }

    public String getCode() {
        return code;
    }

    /**
     * 根据平台名称找到平台对象
     *
     * @param code 平台名称，区分大小写
     */
    public static ASNPPluginPlatform fromCode(String code) {
        // Null or empty input returns null without scanning. Otherwise the match is exact, so "FG"
        // finds FG while "fg" or any unknown code returns null.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        for (ASNPPluginPlatform platform : values()) {
            if (platform.code.equals(code)) {
                return platform;
            }
        }
        return null;
    }


    public static class PluginClasses {
        public final Class<?> renderClass;
        public final Class<?> reporterClass;
        public final Class<?> adModelClass;
        public final Class<?> logEventClass;

        public PluginClasses(Class<?> renderClass, Class<?> reporterClass, Class<?> adModelClass, Class<?> logEventClass) {
            this.renderClass = renderClass;
            this.reporterClass = reporterClass;
            this.adModelClass = adModelClass;
            this.logEventClass = logEventClass;
        }
    }

    public static final class FgPluginClasses extends PluginClasses{

        public FgPluginClasses() {
            super(AdxPlgSPRender.class,
                    SPFgReporterProxy.class,
                    SPFgAdModel.class,
                    SPFgLogEvent.class);
        }
    }

}
