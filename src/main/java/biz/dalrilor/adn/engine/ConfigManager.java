/*
 * A single shared instance serves all callers. IAbstractManager calls createNewImpl with a name
 * key, and that key becomes the new holder's api key.
 */
package biz.dalrilor.adn.engine;

import android.content.Context;

import xyz.adscope.common.v2.singleton.IAbstractManager;

/**
 * One ConfigHolder per api key.
 */
public class ConfigManager extends IAbstractManager<ConfigHolder> {

    public static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    @Override
    public ConfigHolder createNewImpl(Context context, String mNameKey) {
        return new ConfigHolder(mNameKey);
    }
}
