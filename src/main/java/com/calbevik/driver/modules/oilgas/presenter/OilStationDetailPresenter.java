/*
 * Fetches one station's detail by id, source type and type and passes the OilStationBean to
 * getOilStationInfoSuccess; the filter drops the reply if the view has been detached.
 */
package com.calbevik.driver.modules.oilgas.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.oilgas.contract.OilStationDetailContract;
import com.calbevik.driver.utils.RxUtils;

public class OilStationDetailPresenter extends BasePresenter<OilStationDetailContract.View> implements OilStationDetailContract.Presenter {
    @Override
    public void getOilStationInfo(String stationId, int sourceType, int type, boolean isShowDialog) {
        // All three identifiers go to getOilStationInfo in the order received, and error handling
        // stays with BaseObserver, which is built from mView and isShowDialog.
        addSubscribe(mDataManager.getOilStationInfo(stationId, sourceType, type)
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<OilStationBean>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(OilStationBean data) {
                        mView.getOilStationInfoSuccess(data);
                    }
                }));
    }
}
