/*
 * Supplies one shared AdManager whose createNewImpl builds a new AdCache from a context and name
 * key.
 */
package biz.dalrilor.adn.engine;

import android.content.Context;

import xyz.adscope.common.v2.singleton.IAbstractManager;

/***
 * AdManager: singleton manager of AdCache instances
 */

public class AdManager extends IAbstractManager<AdCache> {

    @Override
    public AdCache createNewImpl(Context context, String mNameKey) {
        return new AdCache(context,mNameKey);
    }

    public static class InstanceHolder{
        public static AdManager instance = new AdManager();

        public static AdManager getInstance(){
            return instance;
        }
    }

    public AdManager(){
        // The holder's field still reads null while it is being initialized, so only that first
        // construction passes and any later new AdManager() throws.
        if (InstanceHolder.getInstance() != null) {
            throw new RuntimeException("Singleton ...");
        }
    }

    public static AdManager getInstance() {
        return InstanceHolder.getInstance();
    }

}
