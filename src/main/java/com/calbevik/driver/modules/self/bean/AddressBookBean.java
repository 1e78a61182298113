/*
 * One contact entry. The ids, raw int type, name, mobile, avater and name pinyin are read-only;
 * selected is the only mutable field.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 通讯录联系人
 */
public class AddressBookBean {

    private long id;
    private long userId;
    private int type;
    private String name;
    private String mobile;
    private String avater;
    /**
     * Comes with the data; this class does not compute any pinyin from name.
     */
    private String namePinyin;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvater() {
        return avater;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
