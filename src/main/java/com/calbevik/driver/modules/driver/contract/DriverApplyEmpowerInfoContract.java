/*
 * Defines the view callbacks and presenter calls for one authorization application. The presenter
 * loads its car details by application id and approves or rejects it by a list of ids.
 */
package com.calbevik.driver.modules.driver.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Car;

import java.util.List;

/**
 * 车辆授权申请详情合约
 */

public interface DriverApplyEmpowerInfoContract {
    interface View extends IView {
        void getDriverApplyEmpowerInfoSuccess(Car info);

        void examineDrivingPowerSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getDriverApplyEmpowerInfo(String applyEmpowerId);

        void examineDrivingPower(List<Long> ids, boolean argumentPass);
    }
}
