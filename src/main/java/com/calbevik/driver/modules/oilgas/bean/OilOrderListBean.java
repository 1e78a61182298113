/*
 * Read-only summary row for one fuel order, holding a subset of the detail fields plus
 * outerOrderId. With no setters or constructor, each field keeps its Java default unless set by
 * reflection.
 */
package com.calbevik.driver.modules.oilgas.bean;

/**
 * 加油订单
 */
public class OilOrderListBean {

    private String outerOrderId;
    private String createTime;
    private String gasName;
    private double gasPayAmount;
    private int payType;

    public String getOuterOrderId() {
        return outerOrderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGasName() {
        return gasName;
    }

    public double getGasPayAmount() {
        return gasPayAmount;
    }

    public int getPayType() {
        return payType;
    }
}
