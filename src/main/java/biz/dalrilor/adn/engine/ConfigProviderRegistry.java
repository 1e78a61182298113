package biz.dalrilor.adn.engine;

/**
 * The name under which ConfigRequestBuilder reaches ConfigManager.
 */
public final class ConfigProviderRegistry {

    public static ConfigManager getInstance() {
        return ConfigManager.getInstance();
    }
}
