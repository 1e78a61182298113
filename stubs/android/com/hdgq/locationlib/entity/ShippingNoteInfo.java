// Stand-in for the freight-platform location SDK's ShippingNoteInfo: one waybill whose track is reported, and the reporting interval the platform asks for.
package com.hdgq.locationlib.entity;

public class ShippingNoteInfo {
    private String shippingNoteNumber;
    private String serialNumber;
    private String startCountrySubdivisionCode;
    private String endCountrySubdivisionCode;
    private Double startLatitude;
    private Double startLongitude;
    private Double endLatitude;
    private Double endLongitude;
    private String startLocationText;
    private String endLocationText;
    private long interval;

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStartCountrySubdivisionCode(String code) {
        this.startCountrySubdivisionCode = code;
    }

    public void setEndCountrySubdivisionCode(String code) {
        this.endCountrySubdivisionCode = code;
    }

    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setStartLocationText(String startLocationText) {
        this.startLocationText = startLocationText;
    }

    public void setEndLocationText(String endLocationText) {
        this.endLocationText = endLocationText;
    }

    /** Milliseconds the platform asks to wait between reports; 0 when it asks for none. */
    public long getInterval() {
        // Nothing in this stub assigns interval, so this always returns 0.
        return interval;
    }
}
