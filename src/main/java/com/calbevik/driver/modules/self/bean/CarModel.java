package com.calbevik.driver.modules.self.bean;

/**
 * 车型
 */
public class CarModel {

}
