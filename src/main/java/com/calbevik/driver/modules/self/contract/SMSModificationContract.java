/*
 * Declares the SMS-code flows for account and payment security. It covers sending and checking
 * codes for the old and new mobile numbers, forgotten password, wallet password and mobile
 * validation; binding a bank card with a code; and loading user info. Most requests have a
 * matching data-less success callback, and checkCodeSuccess, mobileValidateGetCodeSuccess and
 * mobileValidateSuccess pass back a message string. The interfaces do not enforce any order
 * between sending a code and checking it.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.login.bean.UserBean;

public interface SMSModificationContract {
    interface Presenter extends IPresenter<View> {

        void getUserInfo();

        /**
         * The bank card binding takes the verification code together with all card fields in one
         * call, plus an isDefault flag.
         */
        void bindBankCard(String branchName, String openBank, String bankCard, String province, String city, String bankName, String bankPhone, String bankIdCard, String vCode, boolean isDefault);

        //验证码校验
        void checkChangeMobileCode(String vCode);

        //发送验证码
        void sendChangeMobileCode();

        //发送短信(换号码之前发送短线)
        void sendChangeNewMobileCode(String mobile);

        //换绑的之间的问题反馈
        void sendVerificationCode(String name, String bankCard, String idCard, String openBank, String branchBank, String province, String city, boolean isVerification);

        //校验新的手机号发送的验证码
        void checkResetNewMobileSms(String moblie, String vCode);

        //修改的手机的发送短线
        void sendForgetPwdCode(String newMobile);

        //忘记密码校验验证码
        void checkForgetPwdCode(String newMobile, String yzm);

        //支付密码发送验证码
        void sendWalletPasswordMsg(boolean search);

        //校验支付密码
        void chenkWalletPasswordSmsCodeApp(String code, boolean ischeck);

        //验证支付密码校验
        void mobileValidateGetCode(String code);

        /**
         * Unlike mobileValidateGetCode, this takes both the mobile number and the code; its
         * callback returns a message string.
         */
        void mobileValidate(String mobile, String code);
    }

    interface View extends IView {
        //验证码
        void sendForgetPwdCodeSuccess();

        //校验验证码
        void checkCodeSuccess(String msg);

        //发送手机验证码到新的手机号码
        void sendChangeMobileCodeSuccess();

        //发送短线到换绑的手机号
        void sendChangeNewMobileCodeSuccess();

        //校验新手机校验
        void checkResetNewMobileSmsSuccess();


        //检验老的手机号说否成功
        void checkChangeMobileCodeSuccess();

        //某些申请的问题反馈
        void sendVerificationCodeSuccess();

        //银行卡绑定成功
        void bindBankCardSuccess();

        /**
         * This is the only view callback that delivers a data object, a UserBean, rather than a
         * signal or message.
         */
        void getUserInfoSuccess(UserBean userBean);

        //发送支付密码验证码
        void sendWalletPasswordMsgSuccess();

        //校验支付密码
        void chenkWalletPasswordSmsCodeAppSuccess();

        void mobileValidateGetCodeSuccess(String msg);

        void mobileValidateSuccess(String msg);
    }

}
