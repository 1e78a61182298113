/*
 * Drives a single-car management screen. It fetches the car's management info, calls
 * relieveDriving, changes the car's stop status and updates its receivables setting. Each action
 * is one mDataManager request run through RxUtils.SchedulerTransformer, skipped if mView is null
 * and tracked with addSubscribe. Each success is answered by one view method.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.contract.CarManageContract;
import com.calbevik.driver.utils.RxUtils;

public class CarManagePresenter extends BasePresenter<CarManageContract.View> implements CarManageContract.Presenter {


    @Override
    public void getCarMangeInfo(long carId) {
        addSubscribe(mDataManager.getCarMangeInfo(carId).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Car>(mView, true) {

                    @Override
                    public void onSuccess(Car car) {
                        mView.getCarMangeInfoSuccess(car);
                    }


                }));
    }

    @Override
    public void relieveDriving(long id) {
        // Only success is handled here; onFailure is not overridden, so failures take
        // BaseObserver's own path.
        addSubscribe(mDataManager.relieveDriving(id).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {

                    @Override
                    public void onSuccess(Object bean) {
                        mView.relieveDrivingSuccess();
                    }

                }));
    }

    @Override
    public void stopOrEnableCar(long id, int stopStatus) {
        addSubscribe(mDataManager.stopOrEnableCar(id, stopStatus).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {

                    @Override
                    public void onSuccess(Object bean) {
                        // stopStatus is the requested value, captured from the argument rather
                        // than read from the response, and the view is told it on success.
                        mView.stopOrEnableCarSuccess(stopStatus);
                    }

                }));
    }

    @Override
    public void updateReceivables(long id, int payeeAgent) {
        addSubscribe(mDataManager.updateReceivables(id, payeeAgent).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {

                    @Override
                    public void onSuccess(Object o) {
                        // Same pattern: payeeAgent echoes the request, so the view can show the
                        // new value without fetching again.
                        mView.updateReceivablesSuccess(payeeAgent);
                    }
                }));
    }
}
