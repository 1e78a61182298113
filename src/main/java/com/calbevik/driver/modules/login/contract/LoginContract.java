package com.calbevik.driver.modules.login.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.login.bean.UserBean;

import java.util.List;

/**
 * @Description: 登录界面的合同类
 */
public interface LoginContract {
    interface View extends IView {
        /**
         * 登录成功后的回调方法
         *
         * @param bean
         */
        void loginSuccess(UserBean bean);

        /**
         * 登录失败，包括动态密码、密码登录类型
         *
         * @param code
         * @param msg
         */
        void loginError(int code, String msg);

        /**
         * 获取验证码结果
         */
        void sendCodeSuccess();

        /**
         * 获取支持的登录类型回调
         *
         * @param loginTypes 后台支持的登录类型集合
         */
        void getLoginTypeConfigSuccess(List<Integer> loginTypes);

        /**
         * 微信登录回调
         *
         * @param userBean 用户对象
         */
        void weChatLoginSuccess(UserBean userBean);

        /**
         * 微信登录失败
         *
         * @param errorCode 错误码
         */
        void weChatLoginFailed(int errorCode);

    }

    interface Presenter extends IPresenter<View> {
        /**
         * 登录
         *
         * @param loginType     登录方式
         * @param mobile        登录手机号码
         * @param pwd           登录密码
         * @param smsCode       短信验证码
         * @param appVersion    APP版本
         * @param loginDevice   登录设备类型
         * @param systemId      设备唯一标识号
         * @param systemVersion 系统版本
         */
        void login(int loginType, String mobile, String pwd, String smsCode, String appVersion, String loginDevice, String systemId, String systemVersion);

        /**
         * 发送登录验证码
         *
         * @param mobile 手机号码
         */
        void sendLoginCode(String mobile);

        /**
         * 获取支持的登录类型
         */
        void getLoginTypeConfig();

        /**
         * 微信登录
         *
         * @param openId 微信openId
         */
        void weChatLogin(String openId);
    }

}
