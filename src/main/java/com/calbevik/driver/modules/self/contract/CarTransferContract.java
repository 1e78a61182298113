/*
 * Declares a car query filtered by car number, car status and transfer status. The success
 * callback takes no arguments, so no list reaches the view through this contract.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

public interface CarTransferContract {
    interface Presenter extends IPresenter<View> {

        void getCarList(String carNo, int carStatus, int transferStatus);

    }

    interface View extends IView {

        void getCarListSuccess();

    }

}
