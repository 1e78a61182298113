// Stand-in for the AMPS ad SDK's AMPSPrivacyConfig: what the app lets the ad SDK use; nothing unless overridden.
package xyz.adscope.amps.config;

public abstract class AMPSPrivacyConfig {
    public boolean isCanUseLocation() {
        return false;
    }

    public boolean isCanUseAppList() {
        return false;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public boolean isCanUseOaid() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseShakeAd() {
        return false;
    }

    public boolean isSupportPersonalized() {
        return false;
    }
}
