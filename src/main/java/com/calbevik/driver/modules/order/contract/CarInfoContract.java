/*
 * Fetches one car's details by id and type, and reports either the nested CarInfoBean.DataBean or
 * a failure callback with no arguments to the View.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.CarInfoBean;

public interface CarInfoContract {

    interface Presenter extends IPresenter<View> {
        void getCarInfo(long carId, int carType, boolean isRefresh);
    }

    interface View extends IView {

        void getCarInfoSuccess(CarInfoBean.DataBean data);

        void getCarInfoFailure();
    }
}
