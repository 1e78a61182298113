/*
 * Fetches the car owner's list of drivers and reports either the members or a failure to the view.
 * The request is sent with an empty parameter map, and the subscription is handed to addSubscribe.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.Member;
import com.calbevik.driver.modules.order.contract.ReceiveOrderForCarOwnerContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveOrderForCarOwnerPresenter extends BasePresenter<ReceiveOrderForCarOwnerContract.View> implements ReceiveOrderForCarOwnerContract.Presenter {

    /**
     * isShowLoading is handed to the observer.
     */
    @Override
    public void getDriverList(boolean isShowLoading) {
        // No filters are set, so the request carries an empty map.
        HashMap<String, Object> hashMap = new HashMap<>();

        addSubscribe(mDataManager.getMyDriverList(hashMap)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<Member>>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(List<Member> members) {
                        mView.getDriverListSuccess(members);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The base failure handling runs before the view is told that the list
                        // failed to load.
                        super.onFailure(code, message);
                        mView.getDriverListFailed();
                    }
                }));
    }
}
