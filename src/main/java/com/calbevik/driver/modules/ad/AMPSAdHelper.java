/*
 * Initializes the AMPS ad SDK and records the outcome in two volatile flags: sInitializing marks a
 * call that is waiting for its SDK callback, and sInitialized records success. init builds a
 * config that turns off location, app list, Wi-Fi state, phone state and shake ads while allowing
 * OAID, then calls AMPSSDK.init. The success callback sets sInitialized. The failure callback
 * clears both flags so that a later init call can try again. isInitialized exposes the success
 * flag.
 */
package com.calbevik.driver.modules.ad;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import xyz.adscope.amps.AMPSSDK;
import xyz.adscope.amps.common.AMPSError;
import xyz.adscope.amps.config.AMPSPrivacyConfig;
import xyz.adscope.amps.init.AMPSInitConfig;
import xyz.adscope.amps.init.inter.IAMPSInitCallback;
import xyz.adscope.common.tool.LogUtil;

/**
 * AMPS 广告SDK初始化工具。
 *
 * <p>非空 appId 检查：{@link #AMPS_APP_ID} 为空则不调用 {@code AMPSSDK.init}。</p>
 */
public class AMPSAdHelper {

    private static final String TAG = "AMPSAdHelper";

    /** AMPS SDK 的应用 id。 */
    public static final String AMPS_APP_ID = "YOUR_AMPS_APP_ID";

    /** AMPS 开屏广告位 id。 */
    public static final String AMPS_SPLASH_SPACE_ID = "YOUR_AMPS_SPLASH_SPACE_ID";

    /** AMPS SDK 是否已初始化成功。 */
    private static volatile boolean sInitialized = false;

    /** 防止并发初始化的标志位。 */
    private static volatile boolean sInitializing = false;

    /**
     * Private constructor, because the class is used only through its static methods.
     */
    private AMPSAdHelper() {
    }

    /**
     * 初始化 AMPS SDK，已初始化或正在初始化时跳过。
     *
     * @param application Application 上下文，用于初始化。
     */
    public static void init(Application application) {
        // After a success every call returns here. After a failure both flags are false again, so
        // init runs in full.
        if (sInitialized || sInitializing) {
            Log.d(TAG, "AMPS SDK already init or initializing, skip");
            return;
        }
        if (TextUtils.isEmpty(AMPS_APP_ID)) {
            Log.e(TAG, "AMPS_APP_ID is not configured, skip init");
            return;
        }
        // This flag is cleared only inside the SDK callbacks, so if neither callback fires, every
        // later call returns early at the check above.
        sInitializing = true;

        //设置扩展字段。
        Map<String, Map<String, Object>> mapExtraMap = new HashMap<>();
        Map<String, Object>mapExtra = new HashMap<>();
        //位置信息开关，0不获取。
        mapExtra.put("is_location", "0");
        // The SDK receives a nested map in which the key amps_data holds the map with is_location
        // set to "0".
        mapExtraMap.put("amps_data",mapExtra);

        AMPSInitConfig config = new AMPSInitConfig.Builder()
                .setAppId(AMPS_APP_ID)
                .setAppName(application.getString(application.getApplicationInfo().labelRes))
                .openDebugLog(false)
                .setLocalExtraMap(mapExtraMap)
                .setAMPSPrivacyConfig(new AMPSPrivacyConfig() {
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAppList() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseShakeAd() {
                        return false;
                    }

                    // The personalized choice is read from AdSwitchHelper each time this method is
                    // called, not fixed when the config is built.
                    @Override
                    public boolean isSupportPersonalized() {

                        // return true，将可以使用个性化广告能力。
                        // return false。将不可以使用个性化广告能力。
                        return AdSwitchHelper.isPersonalizedSwitchOn();
                    }
                })
                .build();

        LogUtil.i("amps_log_tag", "initAMPSDK start");
        AMPSSDK.init(application, config, new IAMPSInitCallback() {
            @Override
            public void successCallback() {
                sInitializing = false;
                sInitialized = true;
                LogUtil.i("amps_log_tag", "initAMPSDK successCallback");
            }

            @Override
            public void failCallback(AMPSError error) {
                sInitializing = false;
                // 失败时保持未初始化状态，之后可再次调用 init。
                sInitialized = false;
                LogUtil.i("amps_log_tag", "initAMPSSDK failCallback ampsError : " + error.toString());
            }
        });
    }

    /** SDK 是否已初始化成功。 */
    public static boolean isInitialized() {
        return sInitialized;
    }
}
