/*
 * Marker type with no fields; only its class carries meaning.
 */
package com.calbevik.driver.event;

public class LogoutEvent {
    public LogoutEvent() {
        //退出登录通知
    }
}
