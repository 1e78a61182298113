package com.calbevik.driver.modules.login.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.login.bean.UserBean;

/**
 * @Description: 密码重置确认页面契约类
 */
public interface ConfirmPasswordContract {
    interface View extends IView {
        /**
         * 设置密码成功
         */
        void setPwdSuccess();

        /**
         * 微信登录设置密码成功
         */
        void setPwdForWeChatSuccess(UserBean userBean);

        /**
         * 登录成功回调
         *
         * @param userBean 登录成功返回的用户信息
         */
        void loginSuccess(UserBean userBean);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 设置密码
         *
         * @param mobile  手机号
         * @param newPwd  新密码
         * @param smsCode 验证码
         */
        void confirmPwd(String mobile, String newPwd, String smsCode);

        /**
         * 微信登录设置密码
         *
         * @param pwd    密码
         * @param openId 微信openId
         */
        void setPwdForWeChat(String pwd, String openId);

        /**
         * 登录
         *
         * @param loginType 登录方式
         * @param smsCode   验证码
         */
        void login(int loginType, String mobile, String pwd, String smsCode);
    }
}
