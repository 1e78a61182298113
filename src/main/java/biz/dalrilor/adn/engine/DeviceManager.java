/*
 * Holds one shared manager whose factory builds a DeviceHolder from the given context; the name
 * key passed to createNewImpl is not used.
 */
package biz.dalrilor.adn.engine;

import android.content.Context;

import xyz.adscope.common.v2.singleton.IAbstractManager;

/**
 * One DeviceHolder per api key.
 */
public class DeviceManager extends IAbstractManager<DeviceHolder> {

    /**
     * Created when the class loads; getInstance always returns this same object.
     */
    public static final DeviceManager instance = new DeviceManager();

    public static DeviceManager getInstance() {
        return instance;
    }

    @Override
    public DeviceHolder createNewImpl(Context context, String mNameKey) {
        return new DeviceHolder(context);
    }
}
