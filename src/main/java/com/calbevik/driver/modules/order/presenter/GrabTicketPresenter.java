/*
 * Queries the outcome of grabbing an order item in two forms: getGradOrderItemResult returns a
 * result bean, and viewGradOrderItemResult returns an Integer. Both register with addSubscribe and
 * forward success to the view. Only the second reports errors back to the view.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.GradResultBean;
import com.calbevik.driver.modules.order.contract.GrabTicketContract;
import com.calbevik.driver.utils.RxUtils;

public class GrabTicketPresenter extends BasePresenter<GrabTicketContract.View> implements GrabTicketContract.Presenter{

    @Override
    public void getGradOrderItemResult(long orderItemId, boolean isLoading) {
        addSubscribe(mDataManager.getGradOrderItemResult(orderItemId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<GradResultBean>(mView, isLoading) {
                    @Override
                    public void onSuccess(GradResultBean bean) {
                        mView.getGradOrderItemResultSuccess(bean);
                    }
                }));
    }

    @Override
    public void viewGradOrderItemResult(long orderItemId, boolean isLoading) {
        // This observer overrides onError rather than onFailure, so the view hears about errors
        // delivered through onError.
        addSubscribe(mDataManager.viewGradOrderItemResult(orderItemId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Integer>(mView, isLoading) {
                    @Override
                    public void onSuccess(Integer integer) {
                        mView.viewGradOrderItemResultSuccess(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, and then the view gets
                        // viewGradOrderItemResultError so it can react.
                        super.onError(e);
                        mView.viewGradOrderItemResultError();
                    }
                })
        );

    }
}
