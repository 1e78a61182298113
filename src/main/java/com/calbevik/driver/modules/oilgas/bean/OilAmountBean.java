/*
 * Plain data holder for a refuelling amount quote; AddOilPresenter's calculate parses its reply
 * into this bean and passes it to the view's calculateSuccess, and its field names match request
 * fields that presenter sends.
 */
package com.calbevik.driver.modules.oilgas.bean;

/**
 * Each getter and setter only reads or writes its field, with no checks, so any field never set
 * keeps the primitive default of zero.
 */
public class OilAmountBean {
    private double gasAmount;
    /**
     * calculate does not send gasDiscount or gasPayAmount, while commitOrder takes parameters with
     * the same names.
     */
    private double gasDiscount;
    private double gasPayAmount;
    private int oilType;
    private double priceGun;
    private double priceYfq;
    private int thirdType;

    public double getGasAmount() {
        return gasAmount;
    }

    public void setGasAmount(double gasAmount) {
        this.gasAmount = gasAmount;
    }

    public double getGasDiscount() {
        return gasDiscount;
    }

    public void setGasDiscount(double gasDiscount) {
        this.gasDiscount = gasDiscount;
    }

    public double getGasPayAmount() {
        return gasPayAmount;
    }

    public void setGasPayAmount(double gasPayAmount) {
        this.gasPayAmount = gasPayAmount;
    }

    public int getOilType() {
        return oilType;
    }

    public void setOilType(int oilType) {
        this.oilType = oilType;
    }

    public double getPriceGun() {
        return priceGun;
    }

    public void setPriceGun(double priceGun) {
        this.priceGun = priceGun;
    }

    public double getPriceYfq() {
        return priceYfq;
    }

    public void setPriceYfq(double priceYfq) {
        this.priceYfq = priceYfq;
    }

    public int getThirdType() {
        return thirdType;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }
}
