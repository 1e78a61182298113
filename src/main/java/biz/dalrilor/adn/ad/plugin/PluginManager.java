/*
 * Implements PluginProvider by building plugin objects through reflection from the class sets in
 * ASNPPluginPlatform. Ad models and renders are created fresh on each call. Reporter proxies are
 * built once per platform and kept in a map guarded by a lock on that map. A proxy needs the
 * plugin model from the current config, which loadPluginModel reads, and a platform counts as
 * available when its render class can be found.
 */
package biz.dalrilor.adn.ad.plugin;

import android.content.Context;

import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.AdItemModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ConfigResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ext.ExtraConfigModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ext.plg.PluginModel;
import biz.dalrilor.adn.ad.plugin.analyse.ISPPluginReporterProxy;
import biz.dalrilor.adn.ad.plugin.render.ISPAdModel;
import biz.dalrilor.adn.ad.plugin.render.ISPRender;
import biz.dalrilor.adn.engine.ConfigHolder;
import biz.dalrilor.adn.engine.ConfigManager;
import biz.dalrilor.adn.engine.PluginProvider;

import java.util.concurrent.ConcurrentHashMap;

import xyz.adscope.common.v2.tool.reflect.ReflectUtil;

public class PluginManager implements PluginProvider {

    public final Context context;
    public final String apiKey;

    public final ConcurrentHashMap<ASNPPluginPlatform, ISPPluginReporterProxy> reporterProxies = new ConcurrentHashMap<>();

    public PluginManager(Context context, String apiKey) {
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
    }

    @Override
    public ISPAdModel createAdModel(String requestId, AdItemModel adItemModel, String adSpaceId, ASNPPluginPlatform platform) {
        // The ad model class needs a constructor taking (AdItemModel, String, String). The
        // arguments go in the order item, requestId, adSpaceId, so the request id is the first
        // string. Any result that is not an ISPAdModel, null included, gives null.
        Object object = ReflectUtil.createNewInstanceByConstructor(platform.pluginClasses.adModelClass,
                new Class[]{AdItemModel.class, String.class, String.class},
                new Object[]{adItemModel, requestId, adSpaceId});
        if (!(object instanceof ISPAdModel)) {
            return null;
        }
        return (ISPAdModel) object;
    }

    @Override
    public String getPluginVersion(ASNPPluginPlatform platform) {
        // Returns "" when the platform's classes are absent or no proxy can be built. Otherwise it
        // asks the cached proxy, which may create its reporter on this first use.
        if (isSdkAvailable(platform)) {
            ISPPluginReporterProxy reporterProxy = getReporterProxy(platform);
            if (reporterProxy != null) {
                return reporterProxy.getPluginVersion();
            }
        }
        return "";
    }

    @Override
    public ISPRender<ISPAdModel> createRender(ASNPPluginPlatform platform) {
        Object object = ReflectUtil.createNewInstanceByConstructor(platform.pluginClasses.renderClass,
                new Class[]{Context.class},
                new Object[]{this.context});
        if (!(object instanceof ISPRender)) {
            return null;
        }
        return (ISPRender<ISPAdModel>) object;
    }

    @Override
    public ISPPluginReporterProxy getReporterProxy(ASNPPluginPlatform platform) {
        // Locking the map turns check, build and put into one step, so two threads cannot build
        // two proxies for the same platform. A null plugin model, or a reflection result of the
        // wrong type, returns null and caches nothing, so a later call tries again.
        synchronized (reporterProxies) {
            ISPPluginReporterProxy reporterProxy = reporterProxies.get(platform);
            if (reporterProxy == null) {
                PluginModel pluginModel = loadPluginModel();
                if (pluginModel == null) {
                    return null;
                }
                Object object = ReflectUtil.createNewInstanceByConstructor(platform.pluginClasses.reporterClass,
                        new Class[]{Context.class, String.class, PluginModel.class, ASNPPluginPlatform.class},
                        new Object[]{context, apiKey, pluginModel, platform});
                if (object instanceof ISPPluginReporterProxy) {
                    reporterProxy = (ISPPluginReporterProxy) object;
                    reporterProxies.put(platform, reporterProxy);
                }
            }
            return reporterProxy;
        }
    }

    @Override
    public boolean isSdkAvailable(ASNPPluginPlatform platform) {
        return ReflectUtil.hasSdk(platform.pluginClasses.renderClass.getName());
    }

    @Override
    public String getAvailablePlatforms() {
        // Joins the codes of available platforms with ';' and then drops the last separator. With
        // FG present the builder holds "FG;" and the result is "FG"; with none it stays "".
        StringBuilder platBuilder = new StringBuilder();
        for (ASNPPluginPlatform plat : ASNPPluginPlatform.values()) {
            if (PluginManager.this.isSdkAvailable(plat)) {
                platBuilder.append(plat.getCode()).append(";");
            }
        }
        if (platBuilder.length() > 0) {
            platBuilder.deleteCharAt(platBuilder.length() - 1);
        }
        return platBuilder.toString();
    }

    /**
     * Walks config holder, config response and its extension. A null response or extension gives
     * null, which getReporterProxy treats as no plugin config yet.
     */
    public final PluginModel loadPluginModel() {
        ConfigManager manager = ConfigManager.getInstance();
        ConfigHolder configHolder = manager.getSingleInstance(context, apiKey);
        ConfigResponseModel configResponseModel = configHolder.getConfigResponse(false);
        if (configResponseModel != null) {
            ExtraConfigModel extra = configResponseModel.getExt();
            if (extra != null) {
                return extra.getPluginModel();
            }
        }
        return null;
    }

}
