/*
 * Holds an agent's identifying and contact details together with an order sn and a subSmartNo, as
 * plain fields with getters and setters and no checks.
 */
package com.calbevik.driver.modules.order.bean;

public class FreightAgentInfo {
    /**
     * Defaults to 0 when never set, as agentUserId does; both are int, so a missing value reads as
     * 0.
     */
    private int agentDType;
    /**
     * The mobile number is kept as a String, so leading zeros or a plus sign survive, and it is
     * null when never set.
     */
    private String agentMobile;
    private String agentName;
    private int agentUserId;
    private String agentUserSn;
    private String orderSn;
    private String subSmartNo;

    public int getAgentDType() {
        return agentDType;
    }

    public void setAgentDType(int agentDType) {
        this.agentDType = agentDType;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(int agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getAgentUserSn() {
        return agentUserSn;
    }

    public void setAgentUserSn(String agentUserSn) {
        this.agentUserSn = agentUserSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getSubSmartNo() {
        return subSmartNo;
    }

    public void setSubSmartNo(String subSmartNo) {
        this.subSmartNo = subSmartNo;
    }
}
