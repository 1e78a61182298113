/*
 * Declares a single request to apply for a car transfer by car number, passenger id, reason and
 * validation code, with a success callback that carries no data.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

public interface CarTransferConfirmContract {
    interface Presenter extends IPresenter<View> {

        void applicationCar(String carNum, long passengerId, String transferReason, String validateCode);

    }

    interface View extends IView {

        void applicationCarSuccess();

    }

}
