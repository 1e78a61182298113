package biz.dalrilor.adn.engine;

import android.content.Context;

/**
 * The ad cache of one key.
 */
public class AdCache {

    public final Context context;
    public final String cacheKey;

    public AdCache(Context context, String cacheKey) {
        this.context = context;
        this.cacheKey = cacheKey;
    }
}
