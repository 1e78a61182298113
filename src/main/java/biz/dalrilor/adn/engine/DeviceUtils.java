package biz.dalrilor.adn.engine;

import android.content.Context;

public class DeviceUtils {

    public static String getSdkVersionName() {
        return SdkInfo.getSdkVersion();
    }

    /**
     * No source of this id is bundled, so it is sent empty.
     */
    public static String getSaid(Context context) {
        return "";
    }
}
