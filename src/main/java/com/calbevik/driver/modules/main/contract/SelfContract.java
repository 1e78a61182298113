/*
 * Declares the profile screen's view and presenter pair: a user info fetch plus the same reminder
 * fetch and delete methods found in OrderContract and HomeContract. Each request is answered by a
 * view callback carrying a UserBean, a WarnningBean or an untyped delete result.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.bean.WarnningBean;

public interface SelfContract {
    interface View extends IView {
        /**
         * 获取用户信息成功
         *
         * @param data
         */
        void getUserInfoSuccess(UserBean data);

        /**
         * 删除提醒
         */
        void deleteRemindSuccess(Object data);

        /**
         * tips提醒消息
         */
        void getUserRemindSuccess(WarnningBean data);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 获取用户信息
         */
        void getUserInfo();

        /**
         * 获取提醒消息
         */
        void getUserRemind(boolean isShowLoading);

        /**
         * 删除提醒
         */
        void deleteRemind(long id, boolean isShowLoading);
    }

}
