/*
 * Immutable pair of a check-in type string and an order item id. Both are fixed at construction
 * and exposed only through getters.
 */
package com.calbevik.driver.event;

public class PunchingCardSuccessEvent {
    private final String checkInType;
    private final String orderItemId;

    public PunchingCardSuccessEvent(String checkInType, String orderItemId) {
        this.checkInType = checkInType;
        this.orderItemId = orderItemId;
    }

    public String getCheckInType() {
        return checkInType;
    }

    public String getOrderItemId() {
        return orderItemId;
    }
}
