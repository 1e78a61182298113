/*
 * Province filter option: a read-only int code and name, plus a selected flag that starts false
 * and changes only through setSelected.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 省份筛选项
 */
public class ProvinceCityBean {

    private int provinceCode;
    private String provinceName;
    private boolean selected;

    public int getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
