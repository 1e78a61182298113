/*
 * Holds a raw login-type config value and turns it into a list of type numbers.
 */
package com.calbevik.driver.modules.login.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录方式配置（settings Login/loginType），value 列出可用方式：1密码 2验证码 3账号，第一个为默认
 */
public class LoginTypeConfigBean {

    private String value;

    /**
     * Collects every run of digits in order: "2,1,3" gives [2, 1, 3], and "[1]" gives [1]. Null or
     * digit-free text gives an empty list, and duplicates are kept. A run of digits beyond int
     * range throws NumberFormatException.
     */
    public List<Integer> parseLoginTypes() {
        List<Integer> types = new ArrayList<>();
        if (value != null) {
            Matcher matcher = Pattern.compile("\\d+").matcher(value);
            while (matcher.find()) {
                types.add(Integer.valueOf(matcher.group()));
            }
        }
        return types;
    }
}
