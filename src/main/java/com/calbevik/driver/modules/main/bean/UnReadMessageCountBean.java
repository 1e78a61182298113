/*
 * Holds three int counters of unread messages, one each for system, advice and activity messages,
 * each read and written through a plain getter and setter with no checks; a new instance starts
 * all three at zero.
 */
package com.calbevik.driver.modules.main.bean;

public class UnReadMessageCountBean {

    private int sysMessage;
    private int adviceMessage;
    private int activityMessage;

    public int getSysMessage() {
        return sysMessage;
    }

    public void setSysMessage(int sysMessage) {
        this.sysMessage = sysMessage;
    }

    public int getAdviceMessage() {
        return adviceMessage;
    }

    public void setAdviceMessage(int adviceMessage) {
        this.adviceMessage = adviceMessage;
    }

    public int getActivityMessage() {
        return activityMessage;
    }

    public void setActivityMessage(int activityMessage) {
        this.activityMessage = activityMessage;
    }
}
