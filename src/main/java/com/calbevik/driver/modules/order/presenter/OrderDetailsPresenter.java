/*
 * Loads an order's details through one of three queries (broadcast, broker or consignor) and
 * relays a mobile validation event from EventBus to the view. MobileValidate events reach
 * mobileValidate only after registerEventBus has been called, and unregisterEventBus stops them.
 * Each load passes its Order to a view method of its own. Only the consignor load also reports
 * failure to the view.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.MobileValidate;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.order.contract.OrderDetailsContract;
import com.calbevik.driver.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this event on the Android main thread, whichever
     * thread posted it. The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mobileValidate(MobileValidate event) {
        mView.mobileValidate();
    }

    //获取订单详情 isLoading 加载进度框
    @Override
    public void getBroadcastOrderInfo(long orderId, boolean isLoading) {
        // The isLoading flag goes to the observer unchanged, and a response arriving after the
        // view is gone is dropped by the filter.
        addSubscribe(mDataManager.getBroadcastOrderInfo(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Order>(mView, isLoading) {
                    @Override
                    public void onSuccess(Order order) {
                        mView.getBroadcastOrderInfoSuccess(order);
                    }
                }));
    }

    @Override
    public void getBrokerOrderInfo(long orderId, boolean isLoading) {
        addSubscribe(mDataManager.getBrokerOrderInfo(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Order>(mView, isLoading) {
                    @Override
                    public void onSuccess(Order order) {
                        mView.getBrokerOrderInfoSuccess(order);
                    }
                }));
    }

    @Override
    public void getConsignorOrderInfo(long orderId, boolean isLoading) {
        addSubscribe(mDataManager.getConsignorOrderInfo(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Order>(mView, isLoading) {
                    @Override
                    public void onSuccess(Order order) {
                        mView.getConsignorOrderInfo(order);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base failure handling runs first, and then
                        // getConsignorOrderInfoError lets the view react to the failed consignor
                        // lookup.
                        super.onFailure(code, msg);
                        mView.getConsignorOrderInfoError();
                    }
                }));
    }
}
