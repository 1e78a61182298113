/*
 * Marker type with no fields; only its class carries meaning.
 */
package com.calbevik.driver.event;

public class MobileValidate {
    public MobileValidate() {//用户验证判断通知
    }
}
