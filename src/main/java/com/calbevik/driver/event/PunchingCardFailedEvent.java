/*
 * Immutable pair of a Throwable and the order item id it concerns. Both are fixed at construction
 * and read through getters.
 */
package com.calbevik.driver.event;

public class PunchingCardFailedEvent {
    private final Throwable error;
    private final String orderItemId;

    public PunchingCardFailedEvent(Throwable error, String orderItemId) {
        this.error = error;
        this.orderItemId = orderItemId;
    }

    public Throwable getError() {
        return error;
    }

    public String getOrderItemId() {
        return orderItemId;
    }
}
