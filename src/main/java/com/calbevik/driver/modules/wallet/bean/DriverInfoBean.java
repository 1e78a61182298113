/*
 * Read-only holder for one order item's id, serial number and status, plus driver name, phone and
 * car number. There is one getter per field and no setters. Numeric fields default to 0 and
 * strings to null.
 */
package com.calbevik.driver.modules.wallet.bean;

/**
 * 消费明细对应运单的司机信息
 */
public class DriverInfoBean {

    private long orderItemId;
    private String orderItemSn;
    /**
     * An int code; its meanings are not defined in this class.
     */
    private int orderStatus;
    private String driverName;
    private String driverPhone;
    private String carNumber;

    public long getOrderItemId() {
        return orderItemId;
    }

    public String getOrderItemSn() {
        return orderItemSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getCarNumber() {
        return carNumber;
    }
}
