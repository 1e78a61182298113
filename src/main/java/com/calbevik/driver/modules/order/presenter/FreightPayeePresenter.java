/*
 * Looks up the freight payees for a car, a driver and an order, and passes the returned list to
 * the view.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.FreightPayeeEntity;
import com.calbevik.driver.modules.order.contract.FreightPayeeContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreightPayeePresenter extends BasePresenter<FreightPayeeContract.View> implements FreightPayeeContract.Presenter {

    @Override
    public void getOrderItemPayee(String carId, String driverId, String orderCommonId) {
        // The three ids are sent as string parameters keyed carId, driverId and orderCommonId. A
        // null id is stored as a null value, because HashMap allows null values.
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        params.put("driverId", driverId);
        params.put("orderCommonId", orderCommonId);

        addSubscribe(mDataManager.orderItemPayee(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<FreightPayeeEntity>>(mView,true) {
                    @Override
                    public void onSuccess(List<FreightPayeeEntity> freightPayeeEntities) {
                        mView.getOrderItemPayeeSuccess(freightPayeeEntities);
                    }
                }));
    }
}
