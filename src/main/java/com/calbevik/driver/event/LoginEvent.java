/*
 * Marker type with no fields; only its class carries meaning.
 */
package com.calbevik.driver.event;

public class LoginEvent {
    public LoginEvent( ) {
        //登录成功通知
    }
}
