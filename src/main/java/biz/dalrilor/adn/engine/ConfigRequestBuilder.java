/*
 * Assembles a config request model and turns it into JSON. buildRequestJson passes the context and
 * appKey it got at construction into buildConfigRequest. That method stamps the current time and
 * SDK version, then fills device fields from the DeviceInfoProvider. It also copies the custom
 * OAID, merge tag and earlier response strings from the ConfigProvider. Both providers come from
 * registries keyed by appId, and a missing provider just leaves its fields unset.
 */
package biz.dalrilor.adn.engine;

import android.content.Context;

import biz.dalrilor.adn.ad.model.impl.req.cfg.ConfigRequestModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ConfigResponseModel;
import biz.dalrilor.adn.ad.publish.ASNPInitConfig;

import xyz.adscope.common.v2.dev.IDeviceInterface;

public class ConfigRequestBuilder implements ConfigRequestProvider {
    public final Context context;
    public final String appKey;
    public final String appId;
    /**
     * Passed to the OAID and Android ID getters, and decides whether the init config's custom OAID
     * goes into the request.
     */
    public final boolean useCustomOaid;

    public ConfigRequestBuilder(Context context, String appKey, String appId, boolean useCustomOaid) {
        this.context = context;
        this.appKey = appKey;
        this.appId = appId;
        this.useCustomOaid = useCustomOaid;
    }

    /**
     * The str argument becomes the request's app id, while this.appId fills the api key and keys
     * both registry lookups; buildRequestJson passes appKey as str.
     */
    public final ConfigRequestModel buildConfigRequest(Context context, String str) {
        DeviceInfoProvider deviceProvider;
        ASNPInitConfig initConfig;
        ConfigRequestModel configRequestModel = new ConfigRequestModel();
        configRequestModel.setTimeStamp(System.currentTimeMillis());
        configRequestModel.setAppId(str);
        configRequestModel.setApiKey(this.appId);
        configRequestModel.setSdkVersionName(DeviceUtils.getSdkVersionName());
        // Written first so the field holds a value even when there is no device interface; the
        // device's own connect type replaces it below.
        configRequestModel.setConnectType(AdSdkType.DEFAULT_CONNECT_TYPE);
        deviceProvider = DeviceProviderRegistry.getInstance().getSingleInstance(context, this.appId);
        // A null provider or a null interface skips the whole device block, so none of those
        // fields is set by this method.
        IDeviceInterface device = deviceProvider != null ? deviceProvider.getDeviceInterface() : null;
        if (device != null) {
            configRequestModel.setUserAgent(device.getUserAgent());
            configRequestModel.setDeviceType(device.getDeviceType());
            configRequestModel.setManufacturer(device.getManufacturer());
            configRequestModel.setBrand(device.getBrand());
            configRequestModel.setModel(device.getModel());
            configRequestModel.setOs(device.getOs());
            configRequestModel.setOsVersion(device.getAndroidRelease());
            configRequestModel.setCarrier(device.getCarrier());
            configRequestModel.setConnectType(device.getConnectType());
            configRequestModel.setLanguage(device.getLanguage());
            configRequestModel.setScreenWidth(device.getScreenWidthPX());
            configRequestModel.setScreenHeight(device.getScreenHeightPX());
            // Resolution width and height repeat the screen pixel sizes; no separate resolution
            // source is read.
            configRequestModel.setResolutionWidth(device.getScreenWidthPX());
            configRequestModel.setResolutionHeight(device.getScreenHeightPX());
            configRequestModel.setOrientation(device.getOrientation());
            configRequestModel.setDensity(device.getDensity());
            // Density dpi comes back as an int and is widened to float for the ppi field.
            configRequestModel.setPpi((float) device.getDensityDpi());
            configRequestModel.setUpdateMark(device.getDeviceUpdateMark());
            configRequestModel.setPhysicalMemory(device.getPhysicalMemory());
            configRequestModel.setHarddiskSize(device.getHardDisk());
            configRequestModel.setDeviceName(device.getDeviceName());
            configRequestModel.setCountry(device.getCountryCode());
            configRequestModel.setTimeZone(device.getTimeZone());
            configRequestModel.setFileMark(device.getFileMark());
            configRequestModel.setCountryCn(device.getCountryCN());
            // Said comes from DeviceUtils using the context, not from the device interface, yet it
            // is only set when a device interface exists.
            configRequestModel.setSaid(DeviceUtils.getSaid(context));
            configRequestModel.setOaid(device.getOAID(this.useCustomOaid));
            configRequestModel.setAnid(device.getAndroidID(this.useCustomOaid));
        }
        ConfigProvider configProvider = ConfigProviderRegistry.getInstance().getSingleInstance(context, this.appId);
        // The assignment inside the condition reads initConfig only when a provider exists; a null
        // init config skips both coaid and merge tag.
        if (configProvider != null && (initConfig = configProvider.getInitConfig()) != null) {
            if (this.useCustomOaid) {
                configRequestModel.setCoaid(initConfig.getCustomOAID());
            }
            configRequestModel.setMergeTag(initConfig.getMergeTag());
        }
        // Reuses the response the provider already holds; until one exists, the three Md5 fields
        // stay unset.
        ConfigResponseModel configResponse = configProvider != null ? configProvider.getConfigResponse(false) : null;
        if (configResponse != null) {
            configRequestModel.setUpdateMd5(configResponse.getUpdateString());
            configRequestModel.setRequestUrlMd5(configResponse.getRequestUrlString());
            configRequestModel.setStatisticsMd5(configResponse.getStatisticsString());
        }
        return configRequestModel;
    }

    @Override
    public String buildRequestJson() {
        // Every call builds a fresh model from the stored fields, with a new timestamp and the
        // current device and provider state.
        return buildConfigRequest(this.context, this.appKey).toJsonString();
    }
}
