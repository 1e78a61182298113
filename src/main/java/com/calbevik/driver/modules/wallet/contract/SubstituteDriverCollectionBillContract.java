/*
 * Declares the view and presenter pair for the paged collection bill list of order item money.
 * Refresh takes a loading flag and load-more takes none. Success reports both isRefresh and
 * isLoadMore, while failure reports only isRefresh.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.wallet.bean.SubstituteDriverCollectionBillBean;

import java.util.List;

public interface SubstituteDriverCollectionBillContract {
    interface View extends IView {

        void queryOrderItemMoneyListByOwnerIdAppSuccess(List<SubstituteDriverCollectionBillBean> list, boolean isRefresh, boolean isLoadMore);

        void queryOrderItemMoneyListByOwnerIdAppFailed(boolean isRefresh);
    }

    interface Presenter extends IPresenter<View> {

        void refreshOrderItemMoneyList(boolean isLoading);

        void loadMoreOrderItemMoneyList();
    }
}
