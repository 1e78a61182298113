/*
 * Contract for finding stations near a position: getList sends coordinates and a radius, and the
 * view receives the whole station list at once through getListSuccess, with no paging.
 */
package com.calbevik.driver.modules.oilgas.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;

import java.util.List;

public interface MapFindOilContract {
    interface View extends IView {
        void getListSuccess(List<OilStationBean> data);
    }

    /**
     * distince is a double here, while OilStationContract takes a distance of the same name as an
     * int.
     */
    interface Presenter extends IPresenter<MapFindOilContract.View> {
        /**
         * 周边找油站
         *
         * @param driverLatitude
         * @param driverLongitude
         * @param distince
         * @param isShowDialog
         */
        void getList(double driverLatitude, double driverLongitude, double distince, boolean isShowDialog);
    }
}
