/*
 * Describes one oil-account transaction: its id and number, type text, date, an income-or-expense
 * code with its text label, the amount and a description. It also holds the linked order item and
 * the driver's name, plate and phone. Every field goes through a plain getter and setter; numeric
 * fields start at 0 and strings at null.
 */
package com.calbevik.driver.modules.wallet.bean;

public class OilIncomeAndExpendBean {

    private long transactionOilId; // 账户交易id
    private String transactionNumber; // 交易编号
    private String transactionType; // 交易类型
    /**
     * date is a plain String with no parsing or validation, so any format given is kept as is.
     */
    private String date; //交易日期
    /**
     * The code and typeOfIncomeAndExpenditureText are set separately, so they can disagree unless
     * both setters are called.
     */
    private int typeOfIncomeAndExpenditure; // 收支类型
    /**
     * amount is a double and carries floating-point rounding; for example, 0.1 + 0.2 is
     * 0.30000000000000004, which matters when amounts are summed.
     */
    private double amount; // 签出签入金额
    private String mark;  //交易描述
    /**
     * orderItemNum (a String) and orderItemId (a long) are separate. Setting one leaves the other
     * untouched, and orderItemId reads 0 when never set.
     */
    private String orderItemNum;
    private long orderItemId;
    private String driverName;
    private String numberPlate;

    private String phoneNum;
    private String typeOfIncomeAndExpenditureText; //收支类型文字描述

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTypeOfIncomeAndExpenditure() {
        return typeOfIncomeAndExpenditure;
    }

    public void setTypeOfIncomeAndExpenditure(int typeOfIncomeAndExpenditure) {
        this.typeOfIncomeAndExpenditure = typeOfIncomeAndExpenditure;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getTransactionOilId() {
        return transactionOilId;
    }

    public void setTransactionOilId(long transactionOilId) {
        this.transactionOilId = transactionOilId;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getOrderItemNum() {
        return orderItemNum;
    }

    public void setOrderItemNum(String orderItemNum) {
        this.orderItemNum = orderItemNum;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getTypeOfIncomeAndExpenditureText() {
        return typeOfIncomeAndExpenditureText;
    }

    public void setTypeOfIncomeAndExpenditureText(String typeOfIncomeAndExpenditureText) {
        this.typeOfIncomeAndExpenditureText = typeOfIncomeAndExpenditureText;
    }

    public long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
