/*
 * Carries one boolean result, given at construction, which can be read and replaced later through
 * setResult.
 */
package com.calbevik.driver.event;

public class OpenOilPageEvent {
    private boolean result;
    public boolean isResult() {
        return result;
    }
    public OpenOilPageEvent(boolean result) {
        this.result = result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
