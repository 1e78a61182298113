/*
 * Serializable, read-only record of one frequently run route from a delivery area to a receiving
 * area. Every id is a string, including memberRoutesId, so ids compare as text rather than as
 * numbers.
 */
package com.calbevik.driver.modules.self.bean;

import java.io.Serializable;

/**
 * 常跑路线
 */
public class RegularRunningLineBean implements Serializable {

    private String memberRoutesId;
    private String deliveryAreaId;
    private String deliveryAreaName;
    private String receiveAreaId;
    private String receiveAreaName;

    public String getMemberRoutesId() {
        return memberRoutesId;
    }

    public String getDeliveryAreaId() {
        return deliveryAreaId;
    }

    public String getDeliveryAreaName() {
        return deliveryAreaName;
    }

    public String getReceiveAreaId() {
        return receiveAreaId;
    }

    public String getReceiveAreaName() {
        return receiveAreaName;
    }
}
