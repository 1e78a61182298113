/*
 * Declares loading and updating of basic user info. getUserInfoSuccess receives the loaded
 * BasicInfoBean, while updateUserInfoSuccess carries no data back to the view.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.BasicInfoBean;

public interface BasicInfoManageContract {
    interface Presenter extends IPresenter<View> {

        void getUserInfo();

        void updateUserInfo(int sex, String eduStatus, int age);
    }

    interface View extends IView {

        void getUserInfoSuccess(BasicInfoBean basicInfoBean);

        void updateUserInfoSuccess();
    }

}
