/*
 * Marker type with no fields; only its class carries meaning.
 */
package com.calbevik.driver.event;

public class RefreshGroupListEvent {

    public RefreshGroupListEvent() {//刷新群聊列表界面通知
    }
}
