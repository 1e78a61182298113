/*
 * Node of an area tree in which each node may hold child nodes of the same type. The constructor
 * sets only name and id, so children stays null.
 */
package com.calbevik.driver.modules.self.bean;

import java.util.List;

/**
 * 省市区树节点
 */
public class AllAreaBean {

    private long id;
    private String name;
    private List<AllAreaBean> children;

    public AllAreaBean(String name, long id) {
        this.name = name;
        this.id = id;
    }

    /**
     * String conversion shows the bare name; a null name gives null.
     */
    @Override
    public String toString() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AllAreaBean> getChildren() {
        return children;
    }
}
