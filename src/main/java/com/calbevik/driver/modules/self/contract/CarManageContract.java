/*
 * Declares car management operations, each keyed by carId. The two status-changing requests pass
 * an int status, and their view callbacks receive an int status back.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Car;

public interface CarManageContract {
    interface Presenter extends IPresenter<View> {

        void getCarMangeInfo(long carId);

        /**
         * relieveDriving carries only the car id; its success callback returns no data.
         */
        void relieveDriving(long carId);

        void stopOrEnableCar(long carId, int status);

        void updateReceivables(long carId, int status);
    }

    interface View extends IView {

        void getCarMangeInfoSuccess(Car car);

        void relieveDrivingSuccess();

        void stopOrEnableCarSuccess(int status);

        void updateReceivablesSuccess(int status);
    }

}
