/*
 * Read-only entry for one car transfer request: applicant id, name, mobile and head image, plus
 * the request text. carNames and images are each a single string; this class does not split them
 * into lists.
 */
package com.calbevik.driver.modules.self.bean;

/**
 * 车辆转让申请
 */
public class CarTransferApplyListBean {

    private long id;
    private String userName;
    private String mobile;
    private String head;
    private String content;
    private String carNames;
    private String images;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHead() {
        return head;
    }

    public String getContent() {
        return content;
    }

    public String getCarNames() {
        return carNames;
    }

    public String getImages() {
        return images;
    }
}
