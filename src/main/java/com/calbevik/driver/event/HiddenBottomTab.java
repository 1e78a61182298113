/*
 * Event holding one boolean, hidden, set in the constructor and not changed afterwards.
 */
package com.calbevik.driver.event;

public class HiddenBottomTab {
    private boolean hidden;

    public HiddenBottomTab(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
