/*
 * Fetches the data for one transaction detail screen and hands it to the view unchanged. It makes
 * two independent requests, both keyed by order id: the transaction detail, whose isShowDriverInfo
 * value goes straight to the data manager, and the driver info for that order. Neither observer
 * overrides onFailure, so failures are handled only by BaseObserver. Results that arrive after the
 * view is detached are dropped by the filter before onSuccess.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.bean.ConsumptionDetailsBean;
import com.calbevik.driver.modules.wallet.bean.DriverInfoBean;
import com.calbevik.driver.modules.wallet.contract.ConsumptionDetailsContract;
import com.calbevik.driver.utils.RxUtils;

public class ConsumptionDetailsPresenter extends BasePresenter<ConsumptionDetailsContract.View> implements ConsumptionDetailsContract.Presenter {

    @Override
    public void queryTransactionDetailApp(String orderId, int isShowDriverInfo, boolean showloading) {
        addSubscribe(mDataManager.queryTransactionDetailApp(orderId, isShowDriverInfo)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<ConsumptionDetailsBean>(mView, showloading) {
                    @Override
                    public void onSuccess(ConsumptionDetailsBean model) {
                        mView.queryTransactionDetailAppSuccess(model);
                    }
                }));
    }

    @Override
    public void getOrderItemDriverInfo(String orderId, boolean showloading) {
        addSubscribe(mDataManager.getOrderItemDriverInfo(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<DriverInfoBean>(mView, showloading) {
                    @Override
                    public void onSuccess(DriverInfoBean driverInfoBean) {
                        mView.getOrderItemDriverInfoSuccess(driverInfoBean);
                    }
                }));
    }
}
