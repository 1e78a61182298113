package com.calbevik.driver.modules.self.bean;

/**
 * 常用地址的定位信息
 */
public class LocationInfoBean {

}
