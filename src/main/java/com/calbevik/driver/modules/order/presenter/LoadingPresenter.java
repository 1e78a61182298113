/*
 * Drives the loading step of an order item. It reads the loading info and the item details,
 * submits a loading confirmation, and updates a confirmation already submitted. Each method makes
 * one request, registers it with addSubscribe and reports only success to the view. Both confirm
 * calls discard the response body.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.order.bean.LoadingInfo;
import com.calbevik.driver.modules.order.contract.LoadingContract;
import com.calbevik.driver.utils.RxUtils;

public class LoadingPresenter extends BasePresenter<LoadingContract.View> implements LoadingContract.Presenter{
    @Override
    public void getLoadingInfo(long orderItemId, boolean isLoading) {
        addSubscribe(mDataManager.getLoadingInfo(orderItemId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<LoadingInfo>(mView, isLoading) {
                    @Override
                    public void onSuccess(LoadingInfo loadingInfo) {
                        mView.getLoadingInfoSuccess(loadingInfo);
                    }
                })
        );
    }

    @Override
    public void confirmLoading(long orderItemId,double actLoadingGoodWeight, String signatureUrl, String remarks, String img, boolean isLoading) {
        // The confirmation carries the actual loaded weight, a signature URL, remarks and an image
        // string, all passed through unchanged.
        addSubscribe(mDataManager.confirmLoading(orderItemId,actLoadingGoodWeight,signatureUrl,remarks,img)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, isLoading) {
                    @Override
                    public void onSuccess(Object obj) {
                        mView.confirmLoadingSuccess();
                    }
                })
        );
    }

    @Override
    public void updateConfirmLoading(long orderItemId, double actLoadingGoodWeight, String remarks, boolean isLoading) {
        // The update sends only the weight and the remarks; the signature URL and the image are
        // not part of it.
        addSubscribe(mDataManager.updateConfirmLoading(orderItemId,actLoadingGoodWeight,remarks)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, isLoading) {
                    @Override
                    public void onSuccess(Object obj) {
                        mView.updateConfirmLoadingSuccess();
                    }
                })
        );
    }

    @Override
    public void getOrderItemDetailsByIdApp(long orderItemId, boolean isLoading) {
        // Returns an OrderItemBean, the same type the order item lists use.
        addSubscribe(mDataManager.getOrderItemDetailsByIdApp(orderItemId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<OrderItemBean>(mView, isLoading) {
                    @Override
                    public void onSuccess(OrderItemBean orderItemBean) {
                        mView.getOrderItemDetailsByIdAppSuccess(orderItemBean);
                    }
                })
        );
    }
}
