/*
 * Defines the view callbacks and presenter calls for a paged list of driver authorization
 * applications filtered by status. The list is refreshed from page one or extended with
 * loadMoreList.
 */
package com.calbevik.driver.modules.driver.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.driver.bean.DriverApplyEmpowerBean;

import java.util.List;

/**
 * 司机申请授权-合约
 */

public interface DriverApplyEmpowerContract {
    interface View extends IView {
        void getDriverApplyEmpowerListSuccess(List<DriverApplyEmpowerBean> data, boolean isRefresh, boolean hasMore);

        /**
         * isRefresh tells the view whether the failed request was for the first page.
         */
        void getDriverApplyEmpowerListFailed(boolean isRefresh);

        void refreshListSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void refreshDriverApplyEmpowerList(int status, boolean showLoading);

        void loadMoreList();
    }
}
