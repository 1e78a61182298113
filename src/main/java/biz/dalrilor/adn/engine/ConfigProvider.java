package biz.dalrilor.adn.engine;

import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ConfigResponseModel;
import biz.dalrilor.adn.ad.publish.ASNPInitConfig;

/**
 * Gives the init config and the config response held for one api key.
 */
public interface ConfigProvider {

    ASNPInitConfig getInitConfig();

    ConfigResponseModel getConfigResponse(boolean copy);
}
