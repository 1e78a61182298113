/*
 * One selectable reason row. The id and content are read-only; select is the only mutable field
 * and starts false.
 */
package com.calbevik.driver.modules.order.bean;

/**
 * 取消原因
 */
public class CauseBean {

    private int id;
    private String content;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
