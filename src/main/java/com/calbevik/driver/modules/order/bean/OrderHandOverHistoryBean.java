/*
 * One hand-over record: free-text content plus its creation date, kept as an unparsed string.
 */
package com.calbevik.driver.modules.order.bean;

/**
 * 运单交接记录
 */
public class OrderHandOverHistoryBean {

    private String content;
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
