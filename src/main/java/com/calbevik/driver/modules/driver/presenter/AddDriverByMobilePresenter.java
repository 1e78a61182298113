/*
 * Sends a request to add a driver by mobile number and tells the view on success; the response
 * body is ignored.
 */
package com.calbevik.driver.modules.driver.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.driver.contract.AddDriverByMobileContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class AddDriverByMobilePresenter extends BasePresenter<AddDriverByMobileContract.View> implements AddDriverByMobileContract.Presenter {
    @Override
    public void addDriverByMobile(String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // sendStatus 2 and an empty userIds string are sent as fixed values with every request.
        map.put("sendStatus", 2);
        map.put("userIds", "");

        // The subscription is registered with the base presenter. Results arriving after the view
        // is gone are dropped by the filter, and the true flag asks the observer to show loading.
        addSubscribe(mDataManager.sendMyDriverMessage(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        mView.addDriverByMobileSuccess();
                    }
                }));
    }
}
