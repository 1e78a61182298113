/*
 * Event holding two ints, set once in the constructor and read through getters.
 */
package com.calbevik.driver.event;

/**
 * 微信回调结果(支付等)，result为微信返回的errCode，type为回调类型
 */
public class WeChatEvent {
    private int result;
    private int type;

    public WeChatEvent(int result, int type) {
        this.result = result;
        this.type = type;
    }

    public int getResult() {
        return result;
    }

    public int getType() {
        return type;
    }
}
