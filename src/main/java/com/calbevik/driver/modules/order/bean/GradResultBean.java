/*
 * Read-only result of a grab-order call: the sender's and receiver's names, phones, places and
 * coordinates, plus the car number, payee text and tonnage. With no setters or constructor, unset
 * fields keep Java defaults: null for strings and 0.0 for numbers.
 */
package com.calbevik.driver.modules.order.bean;

/**
 * 抢单结果
 */
public class GradResultBean {

    private String consignerName;
    private String consignerPhone;
    private String deliveryPlace;
    /**
     * Each point's latitude and longitude are separate doubles, so a missing coordinate reads 0.0
     * and cannot be told apart from a real zero.
     */
    private double deliveryLatitude;
    private double deliveryLongitude;
    private String consigneeName;
    private String consigneePhone;
    private String receivePlace;
    private double receiveLatitude;
    private double receiveLongitude;
    private String payeeInfo;
    private String carNumber;
    /**
     * ton is a double here, while CarInfoBean.DataBean keeps its tonnage as a string.
     */
    private double ton;

    public String getConsignerName() {
        return consignerName;
    }

    public String getConsignerPhone() {
        return consignerPhone;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public double getDeliveryLatitude() {
        return deliveryLatitude;
    }

    public double getDeliveryLongitude() {
        return deliveryLongitude;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getReceivePlace() {
        return receivePlace;
    }

    public double getReceiveLatitude() {
        return receiveLatitude;
    }

    public double getReceiveLongitude() {
        return receiveLongitude;
    }

    public String getPayeeInfo() {
        return payeeInfo;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public double getTon() {
        return ton;
    }
}
