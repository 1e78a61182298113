/*
 * Contract for one station's detail: getOilStationInfo asks for the station by id, source type and
 * type, and the view gets an OilStationBean through getOilStationInfoSuccess, the same bean type
 * the station list and the map use.
 */
package com.calbevik.driver.modules.oilgas.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;

public interface OilStationDetailContract {
    interface View extends IView {
        void getOilStationInfoSuccess(OilStationBean data);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 获取油站详细信息
         * @param stationId
         * @param sourceType
         * @param type
         * @param isShowDialog
         */
        void getOilStationInfo(String stationId, int sourceType, int type,boolean isShowDialog);
    }
}
