/*
 * A phone and password pair, set once in the constructor and read back through getters; there are
 * no setters.
 */
package com.calbevik.driver.modules.login.bean;

/**
 * 记住的账号密码
 */
public class SaveAccountBean {

    private String phone;
    private String password;

    public SaveAccountBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
