/*
 * Holds one feedback record with its reply: the submitted text, a numeric type code and its
 * enum-name string, an int record id and the reply text, each behind a plain getter and setter.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 意见反馈
 */

public class FeedBackReplyBean {

    /**
     * feedbackContent : 哎哎哎
     * feedbackType : 0
     * feedbackTypeEnum : PRODUCT_FUNCTION_SUGGESTIONS
     * id : 3
     * replyContent : jjjj
     */

    /**
     * 反馈内容
     */
    private String feedbackContent;
    /**
     * 反馈类型code
     */
    private int feedbackType;
    /**
     * 反馈类型
     */
    private String feedbackTypeEnum;
    /**
     * 记录主键
     */
    private int id;
    /**
     * 回复内容
     */
    private String replyContent;

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    /**
     * The int code and the enum-name string are stored separately and never cross-checked, so
     * callers must set both consistently.
     */
    public int getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getFeedbackTypeEnum() {
        return feedbackTypeEnum;
    }

    public void setFeedbackTypeEnum(String feedbackTypeEnum) {
        this.feedbackTypeEnum = feedbackTypeEnum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The reply text reads null until it is set.
     */
    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
