/*
 * Read-only item carrying an id, icon, typeName and title. The same shape serves both categories
 * and articles, with unset fields left null or 0.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 客服中心分类/文章
 */
public class CustomerServiceBean {

    private int id;
    private String icon;
    private String typeName;
    private String title;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }
}
