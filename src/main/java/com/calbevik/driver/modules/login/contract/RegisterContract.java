package com.calbevik.driver.modules.login.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.login.bean.UserBean;

/**
 * @Description: 用户注册契约类
 */
public interface RegisterContract {

    interface View extends IView {
        void registerSuccess(UserBean userBean);

        void registerError(String msg);

        //  获取验证码结果
        void sendCodeSuccess();

        /**
         * 登录成功后的回调方法
         * @param bean
         */
        void loginSuccess(UserBean bean);
    }

    interface Presenter extends IPresenter<View> {
        void register(String mobile, String passWord, String authCode);

        void sendRegisterCode(String mobile);

        /**
         * 登录
         * @param loginType
         * @param mobile
         * @param pwd
         * @param smsCode
         * @param appVersion
         * @param loginDevice
         * @param systemId
         * @param systemVersion
         */
        void login(int loginType, String mobile, String pwd, String smsCode, String appVersion, String loginDevice, String systemId, String systemVersion);
    }
}
