/*
 * Contract for the filterable, paged station list and its filter options. refreshList supplies a
 * full set of filters and loads page one, and loadMoreList reuses those filters for the next page,
 * so it depends on a refresh having run first. getCodeName and getPrivinces fill the filter
 * choices as ConditionBean lists.
 */
package com.calbevik.driver.modules.oilgas.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.ConditionBean;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;

import java.util.ArrayList;
import java.util.List;

public interface OilStationContract {
    interface View extends IView {
        void getListSuccess(List<OilStationBean> data, boolean isFirstPage, boolean isHaveMore);

        /**
         * Gets only the first-page flag, matching the flag getListSuccess receives.
         */
        void getListFailed(boolean isFirstPage);

        void getCodeNameSuccess(List<ConditionBean> data);

        void getPrivincesSuccess(List<ConditionBean> data);
    }

    interface Presenter extends IPresenter<OilStationContract.View> {
        /**
         * 获取油站列表
         *
         * @param distince
         * @param driverLatitude
         * @param driverLongitude
         * @param provinceCode
         * @param oilNo
         * @param sort
         * @param gasNameAndGasAddress
         * @param gasType
         * @param isShowDialog
         */
        void refreshList(int distince, double driverLatitude, double driverLongitude, int provinceCode, int oilNo, int sort, String gasNameAndGasAddress, ArrayList<Integer> gasType, boolean isShowDialog);

        /**
         * Takes no arguments because the filters come from the last refreshList call.
         */
        void loadMoreList();

        /**
         * 获取筛选内容
         *
         * @param code
         * @param isShowDialog
         */
        void getCodeName(String code, boolean isShowDialog);

        void getPrivinces(boolean isShowDialog);
    }
}
