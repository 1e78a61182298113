/*
 * Holds two boolean flags, user authorization and vehicle certification, with plain getters and
 * setters; both read false until set.
 */
package com.calbevik.driver.modules.main.bean;

public class AuthAndisAddCarBean {

    private boolean userAuth;
    private boolean vehicleCertification;

    public boolean isUserAuth() {
        return userAuth;
    }

    public void setUserAuth(boolean userAuth) {
        this.userAuth = userAuth;
    }

    public boolean isVehicleCertification() {
        return vehicleCertification;
    }

    public void setVehicleCertification(boolean vehicleCertification) {
        this.vehicleCertification = vehicleCertification;
    }
}
