/*
 * Carries one mutable refresh flag, false until setRefresh is called.
 */
package com.calbevik.driver.event;

public class RefreshConversationListFragmentEvent {
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
