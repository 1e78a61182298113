// Stand-in for the AMPS ad SDK entry: initialisation succeeds; no ad network is reachable, so ads report "no ad" (see AMPSSplashAd).
package xyz.adscope.amps;

import android.app.Application;

import xyz.adscope.amps.init.AMPSInitConfig;
import xyz.adscope.amps.init.inter.IAMPSInitCallback;

public class AMPSSDK {
    public static void init(Application application, AMPSInitConfig config, IAMPSInitCallback callback) {
        callback.successCallback();
    }
}
