/*
 * Generic holder for one page of results, pairing a list of items with the total count.
 */
package com.calbevik.driver.core.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表数据 {list, total}
 */
public class BaseListDto<T> {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    // list为null时返回空列表
    public List<T> getNotNullList() {
        // The empty list is a new object on each call and is not stored, so adding to it does not
        // change the field.
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
