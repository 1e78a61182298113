/*
 * Carries one flag, set at construction and read through isFromClick.
 */
package com.calbevik.driver.event;

public class OilNoticeEvent {
    private boolean fromClick;//是否是点击进入
    public boolean isFromClick() {
        return fromClick;
    }
    public OilNoticeEvent(boolean b) {
        fromClick = b;
    }
}
