// Stand-in for the adscope common library's per-key instance registry.
package xyz.adscope.common.v2.singleton;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance per name key, built by createNewImpl on the first request for that key.
 */
public abstract class IAbstractManager<T> {

    private final Map<String, T> instances = new HashMap<>();

    public abstract T createNewImpl(Context context, String nameKey);

    public synchronized T getSingleInstance(Context context, String nameKey) {
        T instance = instances.get(nameKey);
        if (instance == null) {
            instance = createNewImpl(context, nameKey);
            instances.put(nameKey, instance);
        }
        return instance;
    }
}
