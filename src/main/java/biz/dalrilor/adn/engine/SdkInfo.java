package biz.dalrilor.adn.engine;

/**
 * SDK-wide facts: the version, and the api key and debug flag of the last init config set.
 */
public class SdkInfo {

    public static final String SDK_VERSION = "1.0.0";
    public static volatile String apiKey;
    public static volatile boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getApiKey() {
        return apiKey;
    }
}
