package biz.dalrilor.adn.engine;

/**
 * The name under which ConfigRequestBuilder reaches DeviceManager.
 */
public final class DeviceProviderRegistry {

    public static DeviceManager getInstance() {
        return DeviceManager.getInstance();
    }
}
