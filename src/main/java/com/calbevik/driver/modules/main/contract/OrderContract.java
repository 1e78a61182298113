/*
 * Declares the reminder part of the order screen: the presenter fetches or deletes reminder tips,
 * optionally with a loading indicator, and the view gets a WarnningBean or the untyped delete
 * result.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.WarnningBean;

public interface OrderContract {
    interface View extends IView {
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
         * 获取提醒消息
         */
        void getUserRemind(boolean isShowLoading);

        /**
         * 删除提醒
         */
        void deleteRemind(long id, boolean isShowLoading);
    }
}
