/*
 * Contract through which the engine reaches ad platform plugins: listing available platforms,
 * checking whether a platform's SDK is present, and, per platform, creating a renderer and an ad
 * model, getting a reporter proxy and reading the plugin version.
 */
package biz.dalrilor.adn.engine;

import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.AdItemModel;
import biz.dalrilor.adn.ad.plugin.ASNPPluginPlatform;
import biz.dalrilor.adn.ad.plugin.analyse.ISPPluginReporterProxy;
import biz.dalrilor.adn.ad.plugin.render.ISPAdModel;
import biz.dalrilor.adn.ad.plugin.render.ISPRender;

public interface PluginProvider {

    String getAvailablePlatforms();

    boolean isSdkAvailable(ASNPPluginPlatform platform);

    ISPRender<ISPAdModel> createRender(ASNPPluginPlatform platform);

    ISPAdModel createAdModel(String requestId, AdItemModel adItemModel, String adSpaceId, ASNPPluginPlatform platform);

    ISPPluginReporterProxy getReporterProxy(ASNPPluginPlatform platform);

    String getPluginVersion(ASNPPluginPlatform platform);
}
