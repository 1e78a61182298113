/*
 * Loads stations around a point in a single request: the findOilStation result passes through the
 * scheduler transformer, is dropped if the view has gone, and reaches getListSuccess as the full
 * list.
 */
package com.calbevik.driver.modules.oilgas.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.oilgas.contract.MapFindOilContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class MapFindOilPresenter extends BasePresenter<MapFindOilContract.View> implements MapFindOilContract.Presenter {
    @Override
    public void getList(double driverLatitude, double driverLongitude, double distince, boolean isShowDialog) {
        // The three values are passed in the order received, and no page number is sent, so each
        // call is one full request; failures are left to BaseObserver.
        addSubscribe(mDataManager.findOilStation(driverLatitude, driverLongitude, distince)
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<List<OilStationBean>>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(List<OilStationBean> data) {
                        mView.getListSuccess(data);
                    }
                }));
    }
}
