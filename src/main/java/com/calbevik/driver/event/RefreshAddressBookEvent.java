/*
 * Marker type with no fields; only its class carries meaning.
 */
package com.calbevik.driver.event;

public class RefreshAddressBookEvent {

    public RefreshAddressBookEvent() {//刷新通讯录界面通知
    }
}
