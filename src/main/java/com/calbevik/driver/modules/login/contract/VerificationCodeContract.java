/*
 * Pairs SMS-code requests with their View callbacks for two flows. In the forgot-password flow the
 * Presenter requests a code, then checks it, and the View gets the account back. In the WeChat
 * flow it requests a bind code, binds a WeChat identity to an existing mobile, and logs in by
 * openId. Each Presenter method has a matching success callback, and no failure callbacks are
 * declared.
 */
package com.calbevik.driver.modules.login.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.login.bean.BindWeChatBean;
import com.calbevik.driver.modules.login.bean.UserBean;

/**
 * @Description: 验证码校验MVP
 */
public interface VerificationCodeContract {

    interface View extends IView {
        /**
         * 申请忘记登录密码的校验码
         */
        void sendForgetPwdCodeSuccess();

        /**
         * 校验成功
         *
         * @param account
         */
        void checkCodeSuccess(String account);

        /**
         * 申请微信绑定已存在手机的验证码
         */
        void sendBindWeChatCodeSuccess();

        /**
         * 绑定微信成功
         */
        void bindWeChatSuccess(Boolean success);

        /**
         * 微信登录成功
         *
         * @param userBean 用户对象
         */
        void loginForWeChatSuccess(UserBean userBean);
    }

    /**
     * The smsCode taken by checkForgetPwdCode and bindWeChat is the code delivered by the matching
     * send call for the same mobile.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 申请忘记登录密码的校验码
         */
        void sendForgetPwdCode(String mobile);

        /**
         * 校验
         *
         * @param mobile  手机号码
         * @param smsCode 校验码
         */
        void checkForgetPwdCode(String mobile, String smsCode);

        /**
         * 申请微信绑定已注册手机号码的验证码
         */
        void sendBindWeChatCode(String mobile);


        /**
         * 微信绑定已注册手机
         */
        void bindWeChat(String mobile, String smsCode, BindWeChatBean wechatParams);


        /**
         * 登录
         *
         * @param openId 微信登录参数
         */
        void loginForWeChat(String openId);
    }
}
