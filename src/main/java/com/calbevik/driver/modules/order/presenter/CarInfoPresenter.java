/*
 * Fetches the car information for one order item and reports the outcome to the view. getCarInfo
 * sends the order item id and state to the data manager and registers the request with
 * addSubscribe. On success the view gets the bean through getCarInfoSuccess; on failure it gets
 * getCarInfoFailure.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.CarInfoBean;
import com.calbevik.driver.modules.order.contract.CarInfoContract;
import com.calbevik.driver.utils.RxUtils;

public class CarInfoPresenter extends BasePresenter<CarInfoContract.View> implements CarInfoContract.Presenter{
    @Override
    public void getCarInfo(long orderItemId, int state,boolean isLoading) {
        // The filter drops any response emitted while mView is null, so the observer never
        // receives it.
        addSubscribe(mDataManager.getCarInfo(orderItemId,state)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<CarInfoBean.DataBean>(mView,isLoading) {
                    @Override
                    public void onSuccess(CarInfoBean.DataBean carInfoBean) {
                        mView.getCarInfoSuccess(carInfoBean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base failure handling runs first, and the view is told afterwards.
                        super.onFailure(code, msg);
                        mView.getCarInfoFailure();
                    }
                })
        );
    }
}
