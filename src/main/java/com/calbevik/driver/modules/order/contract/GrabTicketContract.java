/*
 * Checks the outcome of a grab attempt on an order item in two ways. viewGradOrderItemResult
 * yields an Integer or an error callback, while getGradOrderItemResult yields a GradResultBean.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.GradResultBean;

public interface GrabTicketContract {

    interface Presenter extends IPresenter<View> {
        /**
         * 查看抢单结果
         */
        void viewGradOrderItemResult(long orderItemId, boolean isReset);

        /**
         * 查看司机抢不到的单子
         */
        void getGradOrderItemResult(long orderItemId, boolean isReset);

    }

    interface View extends IView {
        /**
         * The result is a boxed Integer, so it can hold null.
         */
        void viewGradOrderItemResultSuccess(Integer integer);

        void getGradOrderItemResultSuccess(GradResultBean info);

        void viewGradOrderItemResultError();
    }
}
