/*
 * Holds the string keys under which the app stores values in shared preferences. Nothing here
 * reads or writes storage; the constants are only compile-time strings, and several keys end in a
 * colon while the rest do not, so callers must use each key exactly as written.
 */
package com.calbevik.driver.constant;

/**
 * 存储SHAREDPREFRENCE的KEY
 */
public class ConstantSP {
    // 获取地区的数据
    public static final String SP_AREA_JS = "area_js:";

    /**
     * Key for a stored JSON string, per its name, for an OSS signature.
     */
    public static final String SP_OSS_SIGNATURE_JSON = "sp_oss_signature_json";
    // 是否使用广告计划
    public static final String SP_IS_SHOW_ADS = "isShowAds";

    /**
     * Key for a flag telling whether the update dialog has already been shown.
     */
    public static final String SP_HAS_SHOW_UPDATE_DIALOG = "hasShowUpdateDialog";

    // 是否支持广告个性化
    public static final String SP_AD_PERSONALIZED_SWITCH = "adPersonalizedSwitch";

    public static final String SP_SPLASH_AD_LOCAL_SWITCH = "splashAdLocalSwitch"; // 本地开关
    public static final String SP_SPLASH_AD_REMOTE_SWITCH = "splashAdRemoteSwitch"; // 远端开关

    // 上一次请求过期时间的时间戳
    public static final String SP_CURRENT_TIME_MILLIS = "currentTimeMillis";

    // member_info
    public static final String SP_MEMBER_INFO = "member_info";


    // 新会员
    public static final String SP_NEW_USER = "newUser";

    // 检查提现密码
    public static final String SP_CHECK_WITHDRAWPWD = "checkWithdrawPwd";

    // 存储账号密码
    public static final String SP_ACCOUNT_PASSWORD = "account_password";
    // 存储历史记录
    public static final String SP_SEARCH_HISTORY = "searchy_history:";


    // 地图历史搜索记录
    public static final String SP_MAP_HISTORY = "map_history:";
    // 客服电话
    public static final String SP_SERVICE_CODE = "serviceCode";


    // push  订单显示的位置
    public static final String SP_PUSH_RECEIVER = "receiver_order";

}
