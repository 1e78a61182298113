/*
 * Defines the view callbacks and presenter calls for loading a driver's details by id and for
 * removing that driver.
 */
package com.calbevik.driver.modules.driver.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Member;

/**
 * 司机信息合约
 */

public interface DriverInfoContract {
    interface View extends IView {
        void getDriverInfoSuccess(Member driver);

        void deleteDriverById();
    }

    interface Presenter extends IPresenter<View> {
        void getDriverInfo(long driverId);

        void deleteDriverById(long driverId);
    }
}
