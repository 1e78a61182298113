/*
 * Read-only holder for one fuel order's details: station, fuel name, pump number, amounts,
 * discount, pay type and creation time. It declares no setters or constructor, so each field keeps
 * its Java default (0, 0.0 or null) unless set by reflection.
 */
package com.calbevik.driver.modules.oilgas.bean;

/**
 * 加油订单详情
 */
public class OilOrderDetailBean {

    /**
     * Kept as a raw int code; the class maps no values to names.
     */
    private int payType;
    private double gasPayAmount;
    private String gunsNo;
    private double gasAmount;
    private double gasDiscount;
    /**
     * Returned as the stored string, with no parsing or formatting.
     */
    private String createTime;
    private String gasName;
    private String gasAddress;
    private String oilName;

    public int getPayType() {
        return payType;
    }

    public double getGasPayAmount() {
        return gasPayAmount;
    }

    public String getGunsNo() {
        return gunsNo;
    }

    public double getGasAmount() {
        return gasAmount;
    }

    public double getGasDiscount() {
        return gasDiscount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGasName() {
        return gasName;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public String getOilName() {
        return oilName;
    }
}
