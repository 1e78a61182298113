/*
 * Bundles a business name, a status and three tonnage figures, all as Strings. The constructor
 * sets all five together, and the setters can then replace them one at a time.
 */
package com.calbevik.driver.modules.order.bean;

public class BrokersBean {
    /**
     * The three tonnage parameters share the String type, so a call that swaps tonLoaded,
     * tonTransport and tonReceived still compiles; because this constructor exists, Java supplies
     * no no-argument constructor, so every instance must be built with all five values.
     */
    public BrokersBean(String businessName, String status, String tonLoaded, String tonTransport, String tonReceived) {
        this.businessName = businessName;
        this.status = status;
        this.tonLoaded = tonLoaded;
        this.tonTransport = tonTransport;
        this.tonReceived = tonReceived;
    }

    private String businessName;
    private String status;
    private String tonLoaded;
    private String tonTransport;
    private String tonReceived;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTonLoaded() {
        return tonLoaded;
    }

    public void setTonLoaded(String tonLoaded) {
        this.tonLoaded = tonLoaded;
    }

    public String getTonTransport() {
        return tonTransport;
    }

    public void setTonTransport(String tonTransport) {
        this.tonTransport = tonTransport;
    }

    public String getTonReceived() {
        return tonReceived;
    }

    public void setTonReceived(String tonReceived) {
        this.tonReceived = tonReceived;
    }
}
