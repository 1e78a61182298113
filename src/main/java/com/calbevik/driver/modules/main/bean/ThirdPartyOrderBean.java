/*
 * Holds a third-party order item's id and serial number, both as strings, together with a callback
 * URL, in plain unvalidated accessors. Unlike OrderItemBean, it is not Serializable and keeps the
 * id as text rather than a long.
 */
package com.calbevik.driver.modules.main.bean;

public class ThirdPartyOrderBean {
    private String orderItemId;
    private String orderItemSn;
    private String callbackUrl;

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOrderItemSn() {
        return orderItemSn;
    }

    public void setOrderItemSn(String orderItemSn) {
        this.orderItemSn = orderItemSn;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
