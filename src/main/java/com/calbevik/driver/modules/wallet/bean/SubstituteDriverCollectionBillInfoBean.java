/*
 * Holds a collection bill: a transactionSum and a list of TransactionDetailBean rows. Each row
 * gives an order item, amount, car number, driver name and phone, flag, transaction number, time
 * and type. All fields go through plain getters and setters with no checks.
 */
package com.calbevik.driver.modules.wallet.bean;

import java.util.List;

public class SubstituteDriverCollectionBillInfoBean {

    /**
     * transactionSum is stored as given, not summed from transactionDetail; for example, rows of
     * 30.0 and 20.0 leave it at 0.0 until setTransactionSum is called.
     */
    private double transactionSum;
    /**
     * transactionDetail is null until set. The setter keeps the caller's list reference, so later
     * changes to that list appear through getTransactionDetail.
     */
    private List<TransactionDetailBean> transactionDetail;

    public double getTransactionSum() {
        return transactionSum;
    }

    public void setTransactionSum(double transactionSum) {
        this.transactionSum = transactionSum;
    }

    public List<TransactionDetailBean> getTransactionDetail() {
        return transactionDetail;
    }

    public void setTransactionDetail(List<TransactionDetailBean> transactionDetail) {
        this.transactionDetail = transactionDetail;
    }

    /**
     * TransactionDetailBean is a static nested class, so rows are created on their own without an
     * outer bill instance.
     */
    public static class TransactionDetailBean {

        private String orderItemSn;
        private double amount;
        private String carNumber;
        private String driverName;
        /**
         * flag is a bare numeric code with no matching label field, and this class defines no
         * meaning for its values.
         */
        private int flag;
        private String transactionSn;
        /**
         * transactionTime is a String and is not parsed, so its format is whatever was set.
         */
        private String transactionTime;
        private String transactionType;
        private String driverPhone;

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getOrderItemSn() {
            return orderItemSn;
        }

        public void setOrderItemSn(String orderItemSn) {
            this.orderItemSn = orderItemSn;
        }

        public String getTransactionSn() {
            return transactionSn;
        }

        public void setTransactionSn(String transactionSn) {
            this.transactionSn = transactionSn;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }
    }
}
