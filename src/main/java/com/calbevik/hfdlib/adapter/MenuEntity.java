/*
 * Holds one drop-down menu entry: a fixed title and a mutable checked flag that SearchMenuAdapter
 * reads each time a row is bound.
 */
package com.calbevik.hfdlib.adapter;

/**
 * 下拉菜单的一项
 */
public class MenuEntity {
    private String title;
    private boolean checked;

    public MenuEntity(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
