/*
 * Defines the view callbacks and presenter calls for the paged history of authorized cars. Refresh
 * and load-more follow the same isRefresh and hasMore pattern as the other list contracts.
 */
package com.calbevik.driver.modules.driver.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.driver.bean.DriverApplyEmpowerBean;

import java.util.List;

/**
 * 司机申请授权-历史已授权车辆-合约
 */

public interface DriverApplyEmpowerHistoryContract {
    interface View extends IView {
        void getDriverApplyEmpowerHistorySuccess(List<DriverApplyEmpowerBean> data, boolean isRefresh, boolean hasMore);

        void getDriverApplyEmpowerHistoryFailed(boolean isRefresh);
    }

    interface Presenter extends IPresenter<View> {
        void refreshDriverApplyEmpowerHistory(boolean showLoading);

        void loadMoreList();
    }
}
