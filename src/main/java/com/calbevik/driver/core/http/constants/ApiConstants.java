/*
 * Picks the server roots for API calls and H5 pages, and a crash-report app id, from the static
 * isOnLine flag. When online, the API root can be overridden by the system property
 * driver.baseUrl. When offline, both roots come from a test flag stored through UserUtils, and the
 * H5 root can come from a stored custom IP. BASE_URL and BASE_H5 are fixed when the class loads,
 * so changing isOnLine later changes only which branch the getters take.
 */
package com.calbevik.driver.core.http.constants;

import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;

public class ApiConstants {

    boolean todo= M.logSwitch;

    /**
     * Public and non-final, so it can be changed at run time; every getter reads it on each call.
     */
    public static boolean isOnLine=true;
    public static final String Operation_Manual="https://docs.qq.com/doc/OPERATION_MANUAL_DOC_ID";

    private static final String BASE_URL =isOnLine?"https://pro.freight.example/":"https://pro.freight.example/";

    private static final String BASE_H5 =isOnLine?"https://pro.freight.example/driveh5/#/":"https://pro.freight.example/driveh5/#/";

    private static final String URL_DEBUG_BASE_HTTP="https://pro.freight.example/";
    private static final String URL_DEBUG_DAT_HTTP="http://dat.freight.example/";
    private static final String URL_DEBUG_DATS_HTTP="https://dat.freight.example/";
    private static final String URL_DEBUG_DEV_HTTP="http://dev.freight.example/";
    private static final String URL_DEBUG_DEVS_HTTP="https://dev.freight.example/";


    private static final String H5_DAT_HTTP="https://dat.freight.example/driveh5/#/";
    private static final String H5_DEV_HTTP="https://dev.freight.example/driveh5/#/";


    public final static String H5_ScanQrResult="ScanQrResult";// 扫码二维码后返回的界面
    public final static String H5_OilUp="OilUp"; // 加油

    public static String getBaseUrl() {
       if(isOnLine) return System.getProperty("driver.baseUrl", BASE_URL);
        else{
            // Flag to root: 1 gives dat over http, 4 dat over https, 2 pro, 3 dev over https, and
            // any other value dev over http.
            int flag= UserUtils.getInstance().getInt("customize_test_flag");
            switch (flag){

                case 1:
                    return URL_DEBUG_DAT_HTTP;

                case 4:
                    return URL_DEBUG_DATS_HTTP;

                case 2:
                    return  URL_DEBUG_BASE_HTTP;

                case 3:
                    return URL_DEBUG_DEVS_HTTP;
                default:
                    return URL_DEBUG_DEV_HTTP;
            }
        }

    }
    public static String getBaseH5UrlText(){
        // 正式
        if(isOnLine) return BASE_H5;
        else{// 测试
            String customerIp=UserUtils.getInstance().getString("customize_test_flag_h5_Ip");

            if(!M.checkNullEmpty(customerIp)){
                return "http://"+customerIp+"/#/";
            }
            // 开发，正式
            int flag= UserUtils.getInstance().getInt("customize_test_flag");
            // Unlike getBaseUrl, flags 1 and 4 share the single https dat page, and 3 shares the
            // dev page with every unknown flag.
            switch (flag){

                case 1:
                case 4:
                    return H5_DAT_HTTP;

                case 2:
                    return BASE_H5;

                case 3:
                default:
                    return H5_DEV_HTTP;
            }
        }
    }




    /**
     * Only isOnLine picks between the release and debug ids; the test flag is not consulted.
     */
    public static String getBaseBuglyId(){
        // 正式
        if(isOnLine) return "BUGLY_APP_ID_RELEASE";
            // 测试
        else{
            return "BUGLY_APP_ID_DEBUG";
        }
    }
}
