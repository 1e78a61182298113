/*
 * Declares the view and presenter pair for two paged lists, oil income and expense records and
 * transaction details. Each list has a refresh call and a load-more call. The load-more calls take
 * no arguments, so the implementation must keep any paging position or time range between calls.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.wallet.bean.ConsumeDetailedBean;
import com.calbevik.driver.modules.wallet.bean.OilIncomeAndExpendBean;

import java.util.List;

public interface ConsumeDetailedContract {
    interface View extends IView {

        void getOilListSuccess(List<OilIncomeAndExpendBean> list, boolean isRefresh, boolean isLoadMore);

        void getOilListFailed(boolean isRefresh);

        /**
         * Besides the page items, this callback carries the expense and income totals.
         */
        void queryTransactionDetailListAppSuccess(List<ConsumeDetailedBean.ListBean> list, boolean isRefresh, boolean isLoadMore,
                                                  double totalExpend, double totaIncome);

        void queryTransactionDetailListAppFailed(boolean isRefresh);

    }

    interface Presenter extends IPresenter<View> {

        void refreshOilList(boolean isLoading);

        void loadMoreOilList();

        /**
         * The start and end times are given only here; loadMoreTransactionDetailList receives
         * none.
         */
        void refreshTransactionDetailList(long startTime, long endTime, boolean isLoading);

        void loadMoreTransactionDetailList();
    }
}
