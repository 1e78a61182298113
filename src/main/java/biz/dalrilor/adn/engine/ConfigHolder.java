package biz.dalrilor.adn.engine;

import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ConfigResponseModel;
import biz.dalrilor.adn.ad.publish.ASNPInitConfig;

/**
 * The init config, the config response and the session of one api key. The first config response
 * delivered is held as it is; later ones are merged into it.
 */
public class ConfigHolder implements ConfigProvider, ConfigCallback {

    public final String apiKey;
    public final SessionHolder sessionHolder = new SessionHolder();
    public volatile ASNPInitConfig initConfig;
    public ConfigResponseModel configResponse;

    public ConfigHolder(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public ASNPInitConfig getInitConfig() {
        return initConfig;
    }

    public void setInitConfig(ASNPInitConfig initConfig) {
        this.initConfig = initConfig;
        SdkInfo.apiKey = apiKey;
        SdkInfo.debug = initConfig != null && initConfig.isDebugSetting();
    }

    /**
     * With copy set, returns the held model's deep copy instead of the model itself. Null until a
     * response is delivered.
     */
    @Override
    public synchronized ConfigResponseModel getConfigResponse(boolean copy) {
        if (configResponse == null) {
            return null;
        }
        return copy ? configResponse.deepCopy() : configResponse;
    }

    @Override
    public synchronized void onConfigResponse(ConfigResponseModel configResponseModel) {
        if (configResponseModel != null) {
            configResponse = configResponse == null ? configResponseModel : configResponse.merge(configResponseModel);
        }
    }

    public SessionHolder getSessionHolder() {
        return sessionHolder;
    }
}
