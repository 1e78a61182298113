/*
 * Holds frozen-amount figures as strings: the frozen money, the profit money, a proportion, a
 * deduction and a type, all passed unchanged through getters and setters. Because the amounts are
 * strings, any arithmetic needs parsing first, and a null or non-numeric value fails at that step.
 * It implements Serializable and holds only String fields.
 */
package com.calbevik.driver.modules.wallet.bean;

import java.io.Serializable;

public class FrozenAmountBean implements Serializable {

    private String quarterFrozeMoney; // 冻结金额
    private String quarterProfitMoney; // 默认收益金额
    /**
     * The proportion is stored as text, and no calculation between it and the amounts happens
     * here.
     */
    private String quarterFrozenProportion; // 比例
    private String quarterFrozenDeduction;
    private String type;

    public String getQuarterFrozeMoney() {
        return quarterFrozeMoney;
    }

    public void setQuarterFrozeMoney(String quarterFrozeMoney) {
        this.quarterFrozeMoney = quarterFrozeMoney;
    }

    public String getQuarterProfitMoney() {
        return quarterProfitMoney;
    }

    public void setQuarterProfitMoney(String quarterProfitMoney) {
        this.quarterProfitMoney = quarterProfitMoney;
    }

    public String getQuarterFrozenProportion() {
        return quarterFrozenProportion;
    }

    public void setQuarterFrozenProportion(String quarterFrozenProportion) {
        this.quarterFrozenProportion = quarterFrozenProportion;
    }

    public String getQuarterFrozenDeduction() {
        return quarterFrozenDeduction;
    }

    public void setQuarterFrozenDeduction(String quarterFrozenDeduction) {
        this.quarterFrozenDeduction = quarterFrozenDeduction;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
