/*
 * Holds an id, a left tonnage with a separate temporary value, and a type as both an int and a
 * String, with accessors; it implements Serializable so instances can be serialized.
 */
package com.calbevik.driver.modules.order.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialization runtime derives one from the class
 * structure, so adding or renaming a field stops earlier serialized instances from loading.
 */
public class GrabSheetBean implements Serializable {

    private long id;
    private double leftTon;
    private double tempLeftTon;
    private int type;
    private String typeEnum;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getLeftTon() {
        return leftTon;
    }

    public void setLeftTon(double leftTon) {
        this.leftTon = leftTon;
    }

    public double getTempLeftTon() {
        return tempLeftTon;
    }

    public void setTempLeftTon(double tempLeftTon) {
        this.tempLeftTon = tempLeftTon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(String typeEnum) {
        this.typeEnum = typeEnum;
    }
}
