/*
 * One filter option: a code and name, a province code and name, and a selected flag.
 */
package com.calbevik.driver.modules.main.bean;

/**
 * 油站筛选条件（品牌等编码、省份）
 */
public class ConditionBean {

    private int code;
    private String name;
    private int provinceCode;
    private String provinceName;
    /**
     * The only field with a setter, so the screen can toggle selection while code, name and
     * province stay as received.
     */
    private boolean selected;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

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
