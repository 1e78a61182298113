/*
 * Plain data holder for app-update information, with one getter and one setter per field and no
 * logic or validation. Version data comes in mixed forms: a string version name, an integer
 * version code and a string minimum version for forced updates.
 */
package com.calbevik.driver.core.bean;

public class UpdateManagerBean {

    private String appUpdateVersionUrl;
    private String appVersion;
    /**
     * An integer code, unlike the string appVersion; it reads as 0 if never set.
     */
    private int appVersionCode;
    /**
     * Reads as false if never set.
     */
    private boolean forceUpdate;
    /**
     * Held as text, so any comparison against the installed version happens in the caller.
     */
    private String forceUpdateMinimalVersion;
    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String underReview;
    private String updateInformation;

    public String getAppUpdateVersionUrl() {
        return appUpdateVersionUrl;
    }

    public void setAppUpdateVersionUrl(String appUpdateVersionUrl) {
        this.appUpdateVersionUrl = appUpdateVersionUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    /**
     * Named with get rather than is, so callers must use getForceUpdate().
     */
    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getForceUpdateMinimalVersion() {
        return forceUpdateMinimalVersion;
    }

    public void setForceUpdateMinimalVersion(String forceUpdateMinimalVersion) {
        this.forceUpdateMinimalVersion = forceUpdateMinimalVersion;
    }

    public String getUnderReview() {
        return underReview;
    }

    public void setUnderReview(String underReview) {
        this.underReview = underReview;
    }

    public String getUpdateInformation() {
        return updateInformation;
    }

    public void setUpdateInformation(String updateInformation) {
        this.updateInformation = updateInformation;
    }
}
