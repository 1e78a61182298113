/*
 * Base for plugin log events: it snapshots device, app and session data once, at construction, and
 * serves it through the ISPBasicLogEventInfo getters. The constructor reads a DeviceHolder for the
 * given API key and a ConfigHolder for the trace model's API key. The init config decides whether
 * personal identifiers may be gathered, and that flag governs the OAID, Android ID and attention
 * list. Values that cannot be looked up stay null.
 */
package biz.dalrilor.adn.ad.plugin.analyse;

import android.content.Context;

import biz.dalrilor.adn.ad.model.impl.local.AppInstallModel;
import biz.dalrilor.adn.ad.publish.ASNPInitConfig;
import biz.dalrilor.adn.engine.ConfigHolder;
import biz.dalrilor.adn.engine.ConfigManager;
import biz.dalrilor.adn.engine.DeviceHolder;
import biz.dalrilor.adn.engine.DeviceManager;
import biz.dalrilor.adn.engine.SdkInfo;
import biz.dalrilor.adn.engine.SessionHolder;

import java.util.List;

import xyz.adscope.common.v2.dev.IDeviceInterface;
import xyz.adscope.common.v2.dev.info.PackageUtil;

public abstract class SPBasicLogEvent implements ISPBasicLogEventInfo {

    public final Context mContext;
    public final String mEventCode;
    public final String mApiKey;

    public String androidId;
    public String oaid;
    public String brand;
    public String manufacturer;
    public String model;
    public String romVersion;
    public String osVersion;
    public String timestamp;
    public String appBundle;
    public String appVersion;
    public String sessionId;

    /**
     * Starts true and changes only when an init config is found. It then becomes true only if
     * personal recommendation and OAID gathering are both allowed, so recommendation on with OAID
     * off gives false.
     */
    public boolean mRecommend = true;
    public List<AppInstallModel> mAttentionList;

    public SPBasicLogEvent(Context context, String apiKey, String eventCode, ISPTraceModel traceModel) {
        this.mContext = context.getApplicationContext();
        this.mEventCode = eventCode;
        this.mApiKey = apiKey;
        DeviceHolder deviceHolder = DeviceManager.getInstance().getSingleInstance(mContext, apiKey);
        // traceModel is dereferenced here, so it must not be null. Its API key may differ from the
        // apiKey used for the device holder.
        ConfigHolder configHolder = ConfigManager.getInstance().getSingleInstance(context, traceModel.getApiKey());
        if (deviceHolder != null) {
            IDeviceInterface deviceInterface = deviceHolder.getDeviceInterface();
            if (deviceInterface != null) {
                brand = deviceInterface.getBrand();
                model = deviceInterface.getModel();
                manufacturer = deviceInterface.getManufacturer();
                romVersion = deviceInterface.getOMERomVersion();
                osVersion = deviceInterface.getAndroidVersion();
                // Package name and version are read only when a device interface exists; without
                // one they stay null like the device fields.
                appBundle = PackageUtil.getPackageName(context);
                appVersion = PackageUtil.getPackageVersionName(context);
                if (configHolder != null) {
                    ASNPInitConfig asnpInitConfig = configHolder.getInitConfig();
                    if (asnpInitConfig != null) {
                        mRecommend = asnpInitConfig.isPersonalRecommend() && asnpInitConfig.isCanGatherOAID();
                    }
                    SessionHolder sessionHolder = configHolder.getSessionHolder();
                    if (sessionHolder != null) {
                        sessionId = sessionHolder.getSessionId();
                    }
                }

                // Read after mRecommend is settled, so both identifiers follow the init config's
                // decision.
                oaid = deviceInterface.getOAID(mRecommend);
                androidId = deviceInterface.getAndroidID(mRecommend);
                // Wall-clock milliseconds as text, fixed at construction rather than when the
                // event is sent.
                timestamp = "" + System.currentTimeMillis();
            }

            // Fetched whenever a device holder exists, even when its device interface is null.
            mAttentionList = deviceHolder.getAttentionList(mRecommend);
        }


    }

    @Override
    public String getAndroidID() {
        return androidId;
    }

    @Override
    public String getAppBundle() {
        return appBundle;
    }

    @Override
    public String getAppVer() {
        return appVersion;
    }

    @Override
    public String getBrand() {
        return brand;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getOSVer() {
        return osVersion;
    }

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public String getRomVer() {
        return romVersion;
    }

    /**
     * Unlike the other getters, this reads the SDK version live instead of from a captured field.
     */
    @Override
    public String getSDKVer() {
        return SdkInfo.getSdkVersion();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }
}
