/*
 * Holds one province node's code and name as strings, plus an isSelect flag that starts false.
 * setSelect writes that flag directly without touching the code or name.
 */
package com.calbevik.driver.modules.wallet.bean;

public class ProvinceBean {
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private String nodeNodecode;
    private String nodeNodename;

    public String getNodeNodecode() {
        return nodeNodecode;
    }

    public void setNodeNodecode(String nodeNodecode) {
        this.nodeNodecode = nodeNodecode;
    }

    public String getNodeNodename() {
        return nodeNodename;
    }

    public void setNodeNodename(String nodeNodename) {
        this.nodeNodename = nodeNodename;
    }
}
