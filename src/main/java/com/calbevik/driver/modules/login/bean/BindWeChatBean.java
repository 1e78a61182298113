/*
 * Carries a WeChat openId that has only a getter; Serializable lets it travel in an Intent extra.
 */
package com.calbevik.driver.modules.login.bean;

import java.io.Serializable;

/**
 * 微信授权信息，未绑定手机号时带到验证码页绑定
 */
public class BindWeChatBean implements Serializable {

    private String openId;

    public String getOpenId() {
        return openId;
    }
}
