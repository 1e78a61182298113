// Stand-in for the adscope common library's device information contract.
package xyz.adscope.common.v2.dev;

public interface IDeviceInterface {

    String getUserAgent();

    String getManufacturer();

    String getBrand();

    String getModel();

    String getAndroidRelease();

    String getAndroidVersion();

    String getOMERomVersion();

    String getCarrier();

    String getLanguage();

    String getDeviceUpdateMark();

    String getPhysicalMemory();

    String getHardDisk();

    String getDeviceName();

    String getCountryCode();

    String getTimeZone();

    String getFileMark();

    String getOAID(boolean allowed);

    String getAndroidID(boolean allowed);

    int getDeviceType();

    int getOs();

    int getConnectType();

    int getScreenWidthPX();

    int getScreenHeightPX();

    int getOrientation();

    int getDensityDpi();

    int getCountryCN();

    float getDensity();
}
