/*
 * Marker type with no fields; only its class carries meaning.
 */
package com.calbevik.driver.event;

public class RefreshAuthListEvent {

    public RefreshAuthListEvent() {//刷新授权列表界面通知
    }
}
