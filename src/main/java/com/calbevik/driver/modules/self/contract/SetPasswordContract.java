/*
 * Declares password changes: the login password by old password or by code, and setting a wallet
 * password with a repeat entry. Each change has its own data-less success callback.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

public interface SetPasswordContract {
    interface Presenter extends IPresenter<View> {

        //修改登录密码方式1
        void resetUserPwdByOldPwd(String oldPwd, String newPwd);
        //修改登录密码方式2
        void resetUserPwdByCode(String vCode);
        //支付密员设置
        void settingWalletPasswordApp(String userPwd,String reputUserPwd,boolean isRefresh);

    }

    interface View extends IView {

        void resetUserPwdByOldPwdSuccess();

        void resetUserPwdByCodeSuccess();
        //支付密员设置成功
        void settingWalletPasswordAppSuccess();

    }

}
