package biz.dalrilor.adn.ad.plugin.analyse;

/**
 * Device, app and session fields every plugin log event carries.
 */
public interface ISPBasicLogEventInfo {

    String getAndroidID();

    String getAppBundle();

    String getAppVer();

    String getBrand();

    String getManufacturer();

    String getModel();

    String getOSVer();

    String getOaid();

    String getRomVer();

    String getSDKVer();

    String getSessionId();

    String getTimestamp();
}
