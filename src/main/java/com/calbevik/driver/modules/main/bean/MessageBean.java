/*
 * Holds one message entry: an id, title, two body text fields, a web link and path, a last-update
 * text, and type and status each as an int code with a separate text form. Every member is a plain
 * getter or setter with no logic.
 */
package com.calbevik.driver.modules.main.bean;

public class MessageBean {

    /**
     * Kept as a string with no URL check.
     */
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * 消息状态值
     */
    private int activityStatus;
    /**
     * A String id, unlike the long ids used by Car in this package.
     */
    private String messageId;
    /**
     * 消息类型值
     */
    private String activityTypeTxt;
    /**
     * The int code and activityTypeTxt are set independently, so nothing keeps them consistent.
     */
    private int activityType;
    private String title;
    private String content;
    private String activityStatusTxt;

    /**
     * A date kept as text and never parsed here, so ordering by it compares strings.
     */
    private String lastUpdatedDate;
    private String path;

    /**
     * Stored separately from content; the class never derives one from the other.
     */
    private String contentTxt;

    public String getContentTxt() {
        return contentTxt;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getActivityTypeTxt() {
        return activityTypeTxt;
    }

    public void setActivityTypeTxt(String activityTypeTxt) {
        this.activityTypeTxt = activityTypeTxt;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActivityStatusTxt() {
        return activityStatusTxt;
    }

    public void setActivityStatusTxt(String activityStatusTxt) {
        this.activityStatusTxt = activityStatusTxt;
    }
}
