/*
 * Holds one index; setIndex returns this so calls can be chained.
 */
package com.calbevik.driver.event;

public class CurrentItemEntity {
    private int index;

    public int getIndex() {
        return index;
    }

    public CurrentItemEntity setIndex(int index) {
        this.index = index;
        return this;
    }
}
