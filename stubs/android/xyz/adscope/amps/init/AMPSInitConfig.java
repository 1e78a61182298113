// Stand-in for the AMPS ad SDK's AMPSInitConfig: app id, name, logging, extras and privacy settings.
package xyz.adscope.amps.init;

import java.util.Map;

import xyz.adscope.amps.config.AMPSPrivacyConfig;

public class AMPSInitConfig {
    private String appId, appName;
    private boolean debugLog;
    private Map<String, Map<String, Object>> localExtraMap;
    private AMPSPrivacyConfig privacyConfig;


    public static class Builder {
        private final AMPSInitConfig config = new AMPSInitConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder openDebugLog(boolean debugLog) {
            config.debugLog = debugLog;
            return this;
        }

        public Builder setLocalExtraMap(Map<String, Map<String, Object>> map) {
            config.localExtraMap = map;
            return this;
        }

        public Builder setAMPSPrivacyConfig(AMPSPrivacyConfig privacyConfig) {
            config.privacyConfig = privacyConfig;
            return this;
        }

        public AMPSInitConfig build() {
            return config;
        }
    }
}
