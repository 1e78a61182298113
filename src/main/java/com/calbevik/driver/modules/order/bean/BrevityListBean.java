/*
 * Holds one entry's state as plain fields with getters and setters and no logic: an id, a reject
 * flag, an integer status and type, two upload flags, original and current tonnage as doubles, and
 * an sn string. Each setter stores its argument unchanged, so any check or conversion has to
 * happen before the value reaches it.
 */
package com.calbevik.driver.modules.order.bean;

public class BrevityListBean {
    private long id;
    /**
     * Read and written through isReject and setReject, which under JavaBeans naming expose the
     * property as reject, while tools that read fields directly see isReject.
     */
    private boolean isReject;
    private int status;
    private int brevityType;
    private boolean uploadLoadingAndUnloadingTonnsFlag;
    private boolean uploadLoadingAndUnloadingTonnsImgFlag;
    /**
     * Doubles hold decimal tonnage only approximately, so 0.1 plus 0.2 gives 0.30000000000000004;
     * allow for rounding when comparing currentTon with originalTon.
     */
    private double currentTon;
    private double originalTon;
    private String sn;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isReject() {
        return isReject;
    }

    public void setReject(boolean reject) {
        isReject = reject;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBrevityType() {
        return brevityType;
    }

    public void setBrevityType(int brevityType) {
        this.brevityType = brevityType;
    }

    public boolean isUploadLoadingAndUnloadingTonnsFlag() {
        return uploadLoadingAndUnloadingTonnsFlag;
    }

    public void setUploadLoadingAndUnloadingTonnsFlag(boolean uploadLoadingAndUnloadingTonnsFlag) {
        this.uploadLoadingAndUnloadingTonnsFlag = uploadLoadingAndUnloadingTonnsFlag;
    }

    public boolean isUploadLoadingAndUnloadingTonnsImgFlag() {
        return uploadLoadingAndUnloadingTonnsImgFlag;
    }

    public void setUploadLoadingAndUnloadingTonnsImgFlag(boolean uploadLoadingAndUnloadingTonnsImgFlag) {
        this.uploadLoadingAndUnloadingTonnsImgFlag = uploadLoadingAndUnloadingTonnsImgFlag;
    }

    public double getCurrentTon() {
        return currentTon;
    }

    public void setCurrentTon(double currentTon) {
        this.currentTon = currentTon;
    }

    public double getOriginalTon() {
        return originalTon;
    }

    public void setOriginalTon(double originalTon) {
        this.originalTon = originalTon;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
