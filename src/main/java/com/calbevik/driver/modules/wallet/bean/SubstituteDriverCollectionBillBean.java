/*
 * Read-only record of one collection bill row: an id, payment date, driver name, car number and
 * amount, with getters only. Date and amount stay strings, so any parsing or formatting happens in
 * the caller.
 */
package com.calbevik.driver.modules.wallet.bean;

/**
 * 代收司机运费账单
 */
public class SubstituteDriverCollectionBillBean {

    private long id;
    private String paymentDate;
    private String driverName;
    private String carNumber;
    private String amount;

    public long getId() {
        return id;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getAmount() {
        return amount;
    }
}
