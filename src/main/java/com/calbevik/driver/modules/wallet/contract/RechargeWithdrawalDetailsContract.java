/*
 * Declares the view and presenter pair for the paged recharge and withdrawal record list. Refresh
 * takes a loading flag and load-more takes nothing. The result callback carries isRefresh and
 * isLoadMore flags, while the failure callback carries only isRefresh.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.wallet.bean.RechargeWithdrawalDetailsBean;

import java.util.List;

public interface RechargeWithdrawalDetailsContract {
    interface View extends IView {

        void queryPaymentDetailListAppSuccess(List<RechargeWithdrawalDetailsBean> list, boolean isRefresh, boolean isLoadMore);

        void queryPaymentDetailListAppFailed(boolean isRefresh);
    }

    interface Presenter extends IPresenter<View> {
        void refreshPaymentDetailList(boolean isLoading);

        void loadMorePaymentDetailList();

    }
}
