/*
 * Marker type with no fields; only its class carries meaning.
 */
package com.calbevik.driver.event;

public class RefreshOrderListEvent {
    public RefreshOrderListEvent() {
    }
}
