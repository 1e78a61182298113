/*
 * Marker type with no fields; only its class carries meaning.
 */
package com.calbevik.driver.event;

public class RefreshUserInfo {

    public RefreshUserInfo() {
        //刷新用户信息通知
    }
}
