/*
 * Defines the view callbacks and presenter calls for a driver's car authorization screen. This
 * covers paged car loading by driver and status, and approving or revoking authorization for a set
 * of cars.
 */
package com.calbevik.driver.modules.driver.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Car;

import java.util.List;

/**
 * 车辆授权管理-合约
 */

public interface CarEmpowerManageContract {
    interface View extends IView {
        void getCarListSuccess(List<Car> data, boolean isRefresh, boolean hasMore);

        /**
         * Called when a first-page load returns no cars, alongside showEmpty.
         */
        void nolistData();

        void getCarListFailed(boolean isRefresh);

        /**
         * requestCancel echoes the cancelAll flag that was passed to examineDrivingPower.
         */
        void examineDrivingPowerSuccess(boolean requestCancel);
    }

    interface Presenter extends IPresenter<View> {
        void refreshCarList(long driverId, int status, boolean showLoading);

        void loadMoreList();

        void examineDrivingPower(List<Long> ids, long driverId, boolean argumentPass, boolean cancelAll);
    }
}
