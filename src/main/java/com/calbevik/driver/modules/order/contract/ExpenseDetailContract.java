/*
 * Requests the expense details for one id and hands the resulting ExpenseDetailBean to the View.
 * There is no failure callback here, so errors can go only through what IView provides.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.ExpenseDetailBean;

public interface ExpenseDetailContract {

    interface Presenter extends IPresenter<View> {

        /**
         * 查询费用详情
         */
        void getExpenseDetail(long id, boolean isRefresh);
    }

    interface View extends IView {

        void getExpenseDetailSuccess(ExpenseDetailBean info);
    }
}
