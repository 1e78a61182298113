// Stand-in for the AMPS ad SDK's AMPSSplashLoadEventListener.
package xyz.adscope.amps.ad.splash;

import xyz.adscope.amps.common.AMPSError;

public interface AMPSSplashLoadEventListener {
    void onAmpsAdLoaded();

    void onAmpsAdShow();

    void onAmpsAdClicked();

    void onAmpsAdDismiss();

    void onAmpsAdFailed(AMPSError error);
}
