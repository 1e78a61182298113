// Stand-in for the adscope common library's logger.
package xyz.adscope.common.v2.log;

import android.util.Log;

public class SDKLog {

    public static void stack(Throwable throwable) {
        Log.w("SDKLog", throwable);
    }
}
