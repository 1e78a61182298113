/*
 * Read-only car option for accepting an order: id, plate number, capacity as a double and payee
 * text. Unset fields keep Java defaults.
 */
package com.calbevik.driver.modules.order.bean;

/**
 * 接单可选车辆
 */
public class ReceiveOrderCarBean {

    private long carId;
    private String carNumber;
    private double capacityTonnage;
    private String payeeInfo;

    public long getCarId() {
        return carId;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public double getCapacityTonnage() {
        return capacityTonnage;
    }

    public String getPayeeInfo() {
        return payeeInfo;
    }
}
