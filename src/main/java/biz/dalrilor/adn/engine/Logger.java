/*
 * Writes messages to logcat under one tag, plain text at debug level and throwables at warning
 * level.
 */
package biz.dalrilor.adn.engine;

import android.util.Log;

public class Logger {

    public static final String TAG = "ADN";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
