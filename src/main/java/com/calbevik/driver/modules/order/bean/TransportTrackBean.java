/*
 * Wraps a list of track entries, each a date, operator and memo stored as strings. getList returns
 * the held list itself, or null if it was never set.
 */
package com.calbevik.driver.modules.order.bean;

import java.util.List;

/**
 * 运输轨迹
 */
public class TransportTrackBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String createdDate;
        private String operator;
        private String memo;

        public String getCreatedDate() {
            return createdDate;
        }

        public String getOperator() {
            return operator;
        }

        public String getMemo() {
            return memo;
        }
    }
}
