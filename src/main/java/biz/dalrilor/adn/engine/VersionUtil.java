package biz.dalrilor.adn.engine;

import android.os.Build;

/**
 * VersionUtil: version utils
 */
public class VersionUtil {
    /**
     * Whether the device runs Android 8.0 (API 26).
     */
    public static boolean isOreo() {
        // Exact match, so this is true only on API 26 and false on 27 and later.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
    }
}
