/*
 * Fetches one driver's Member record by id, and deletes a driver by id. Both calls go through the
 * data manager on the RxUtils schedulers with the show-loading flag set, and success is passed to
 * the view. Failures are left to BaseObserver's own handling, and responses that arrive after
 * mView becomes null are dropped.
 */
package com.calbevik.driver.modules.driver.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.driver.contract.DriverInfoContract;
import com.calbevik.driver.modules.main.bean.Member;
import com.calbevik.driver.utils.RxUtils;

public class DriverInfoPresenter extends BasePresenter<DriverInfoContract.View> implements DriverInfoContract.Presenter {

    @Override
    public void getDriverInfo(long driverId) {
        addSubscribe(mDataManager.getMyDriverInfo(driverId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Member>(mView, true) {
                    @Override
                    public void onSuccess(Member response) {
                        mView.getDriverInfoSuccess(response);
                    }
                }));
    }

    @Override
    public void deleteDriverById(long driverId) {
        // The delete response body is ignored; the only signal the view gets is that the call
        // succeeded.
        addSubscribe(mDataManager.deleteDriverById(driverId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object response) {
                        mView.deleteDriverById();
                    }
                }));
    }
}
