/*
 * Loads the list of reasons for a given type, and cancels an order item with a chosen type and
 * reason. Each call makes one request registered with addSubscribe and forwards only success to
 * the view. Any failure is left to the base observer.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.CauseBean;
import com.calbevik.driver.modules.order.contract.CauseContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class CausePresenter extends BasePresenter<CauseContract.View> implements CauseContract.Presenter {
    @Override
    public void queryReasonByType(int type, boolean isLoading) {
        // The reason list reaches the view exactly as the observer receives it, with no sorting or
        // filtering here.
        addSubscribe(mDataManager.queryReasonByType(type)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<CauseBean>>(mView, isLoading) {
                    @Override
                    public void onSuccess(List<CauseBean> list) {
                        mView.queryReasonByTypeSuccess(list);
                    }
                })
        );
    }

    @Override
    public void cancelOrderItem(long orderItemId, int type, String reason, boolean isLoading) {
        // The response body is ignored; the view only learns that the cancellation succeeded.
        addSubscribe(mDataManager.cancelOrderItem(orderItemId,type,reason)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, isLoading) {
                    @Override
                    public void onSuccess(Object obj) {
                        mView.cancelOrderItemSuccess();
                    }
                })
        );
    }
}
