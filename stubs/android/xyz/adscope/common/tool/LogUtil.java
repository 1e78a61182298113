// Stand-in for the AdScope common library's LogUtil (used by the app's AMPS set-up): writes to the Android log.
package xyz.adscope.common.tool;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
