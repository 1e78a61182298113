// Stand-in for the AMPS ad SDK's AMPSSplashAd: no ad network is reachable, so every load reports "no ad" through onAmpsAdFailed on the main thread.
package xyz.adscope.amps.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import xyz.adscope.amps.common.AMPSError;
import xyz.adscope.amps.config.AMPSRequestParameters;

public class AMPSSplashAd {
    public static final int NO_AD = 204;
    private final AMPSRequestParameters parameters;
    private AMPSSplashLoadEventListener listener;

    public AMPSSplashAd(Activity activity, AMPSRequestParameters parameters, AMPSSplashLoadEventListener listener) {
        this.parameters = parameters;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAmpsAdFailed(new AMPSError(NO_AD, "no ad for space " + parameters.getSpaceId()));
            }
        });
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show(ViewGroup container) {
    }

    public void destroy() {
        listener = null;
    }
}
