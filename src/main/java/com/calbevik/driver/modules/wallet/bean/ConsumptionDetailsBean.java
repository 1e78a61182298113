/*
 * Holds a single wallet transaction record: its amount, the balance after it, identifiers, a
 * free-text mark, a time string, and three numeric codes each paired with a text label. Every
 * field is read and written through an unchecked getter and setter, and no link between fields is
 * enforced.
 */
package com.calbevik.driver.modules.wallet.bean;

public class ConsumptionDetailsBean {

    /**
     * afterBalanceAmount is stored as given, not derived from amount; for example, setting amount
     * to 50.0 leaves afterBalanceAmount unchanged.
     */
    private double afterBalanceAmount;
    private double amount;
    private String businessSn;
    /**
     * flag, status and type start at 0, and their Enum strings start at null. Setting a code does
     * not update its label, so both must be set for a consistent record.
     */
    private int flag;
    private String flagEnum;
    private String mark;
    /**
     * orderItemList is a single String that is not parsed or split here.
     */
    private String orderItemList;
    private int status;
    private String statusEnum;
    /**
     * time is kept as a String with no parsing. Comparing two times as strings orders them
     * character by character, which matches time order only when both use the same fixed-width
     * format.
     */
    private String time;
    private String transactionSn;
    private int type;
    private String typeEnum;
    private String userSn;

    public double getAfterBalanceAmount() {
        return afterBalanceAmount;
    }

    public void setAfterBalanceAmount(double afterBalanceAmount) {
        this.afterBalanceAmount = afterBalanceAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBusinessSn() {
        return businessSn;
    }

    public void setBusinessSn(String businessSn) {
        this.businessSn = businessSn;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getFlagEnum() {
        return flagEnum;
    }

    public void setFlagEnum(String flagEnum) {
        this.flagEnum = flagEnum;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(String orderItemList) {
        this.orderItemList = orderItemList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusEnum() {
        return statusEnum;
    }

    public void setStatusEnum(String statusEnum) {
        this.statusEnum = statusEnum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTransactionSn() {
        return transactionSn;
    }

    public void setTransactionSn(String transactionSn) {
        this.transactionSn = transactionSn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(String typeEnum) {
        this.typeEnum = typeEnum;
    }

    public String getUserSn() {
        return userSn;
    }

    public void setUserSn(String userSn) {
        this.userSn = userSn;
    }
}
