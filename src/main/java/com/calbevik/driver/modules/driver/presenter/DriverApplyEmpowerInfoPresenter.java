/*
 * Fetches the car details of one authorization application and submits an approve or reject
 * decision for a list of ids, passing each success to the view. The two calls are independent.
 * Each registers its subscription with the base presenter and skips results once the view is gone.
 */
package com.calbevik.driver.modules.driver.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.driver.contract.DriverApplyEmpowerInfoContract;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverApplyEmpowerInfoPresenter extends BasePresenter<DriverApplyEmpowerInfoContract.View> implements DriverApplyEmpowerInfoContract.Presenter {
    @Override
    public void getDriverApplyEmpowerInfo(String applyEmpowerId) {
        addSubscribe(mDataManager.getDriverApplyEmpowerInfo(applyEmpowerId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Car>(mView, true) {
                    @Override
                    public void onSuccess(Car info) {
                        // The Car received is passed to the view as is.
                        mView.getDriverApplyEmpowerInfoSuccess(info);
                    }
                }));
    }

    /**
     * 审核司机申请授权
     */
    @Override
    public void examineDrivingPower(List<Long> ids, boolean argumentPass) {
        // Unlike the car management presenter, this request sends no driver id and goes through
        // examineDrivingPower rather than jurisdictionDrivingPower.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        params.put("drivingPassed", argumentPass);

        addSubscribe(mDataManager.examineDrivingPower(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        mView.examineDrivingPowerSuccess();
                    }
                }));
    }
}
