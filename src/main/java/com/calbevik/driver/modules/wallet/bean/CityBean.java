/*
 * Carries one city name string with a getter only; it is null by default.
 */
package com.calbevik.driver.modules.wallet.bean;

/**
 * 开户行城市
 */
public class CityBean {

    private String cityAreaname;

    public String getCityAreaname() {
        return cityAreaname;
    }
}
