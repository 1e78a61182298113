/*
 * Loads the details of one order item through four server queries and runs the status actions on
 * it: cancelling a dispatch, accepting or declining, confirming a delivery receipt scanned from a
 * QR code, and deleting. Every request uses the same chain: a call on mDataManager, the shared
 * RxUtils scheduler transformer, a filter that drops the result once mView is null, and a
 * BaseObserver whose onSuccess forwards to the view. Each subscription is handed to addSubscribe.
 * All four detail queries report through the one view callback getOrderItemDetailsByIdAppSuccess,
 * so the view cannot tell which query produced the bean.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.order.contract.OrderItemDetailsContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderItemDetailsPresenter extends BasePresenter<OrderItemDetailsContract.View> implements OrderItemDetailsContract.Presenter {

    @Override
    public void getOrderItemDetailsByIdApp(long orderItemId, boolean isShowLoading) {
        // The filter runs after the transformer, so a response that arrives after the view has
        // been set to null never reaches onSuccess, and mView is not dereferenced there.
        addSubscribe(mDataManager.getOrderItemDetailsByIdApp(orderItemId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<OrderItemBean>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(OrderItemBean entity) {
                        mView.getOrderItemDetailsByIdAppSuccess(entity);
                    }
                })
        );
    }

    @Override
    public void getOrderItemIsWaitAcceptDetailsByIdApp(long orderItemId, boolean isShowLoading) {
        // Same flow as the plain detail query, but for an item still waiting to be accepted; the
        // result goes to the same view callback.
        addSubscribe(mDataManager.getOrderItemIsWaitAcceptDetailsByIdApp(orderItemId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<OrderItemBean>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(OrderItemBean entity) {
                        mView.getOrderItemDetailsByIdAppSuccess(entity);
                    }
                })
        );
    }

    @Override
    public void getTransferApplyOrderItemDetails(long id, boolean isShowLoading) {
        // Here the id is passed as a transfer-apply id rather than an order item id, yet the
        // result still ends in getOrderItemDetailsByIdAppSuccess.
        addSubscribe(mDataManager.getTransferApplyOrderItemDetails(id)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<OrderItemBean>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(OrderItemBean entity) {
                        mView.getOrderItemDetailsByIdAppSuccess(entity);
                    }
                })
        );
    }

    @Override
    public void getWaitHandoverOrderItemDetailsByIdApp(long orderItemId, boolean isShowLoading) {
        // The detail query for an item waiting for handover; it shares the view callback with the
        // other three detail loads.
        addSubscribe(mDataManager.getWaitHandoverOrderItemDetailsByIdApp(orderItemId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<OrderItemBean>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(OrderItemBean entity) {
                        mView.getOrderItemDetailsByIdAppSuccess(entity);
                    }
                })
        );
    }

    @Override
    public void cancelDispatch(long id, boolean isShowLoading) {
        // The response body is ignored (Object); success only tells the view that the dispatch was
        // cancelled.
        addSubscribe(mDataManager.cancelDispatch(id)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(Object s) {
                        mView.cancelDispatchSuccess();
                    }
                })
        );
    }

    @Override
    public void accept(long id, boolean accept, boolean isShowLoading) {
        addSubscribe(mDataManager.accept(id, accept)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(Object s) {
                        // The captured accept flag is passed back so that one view callback can
                        // tell acceptance from refusal.
                        mView.acceptSuccess(accept);
                    }
                })
        );
    }

    @Override
    public void deliveryReceiptOrderScanQrcode(long billHeaderId, boolean isShowLoading) {
        // Only the billHeaderId is sent. The observer is built with the view alone, so
        // isShowLoading is not passed to it.
        addSubscribe(mDataManager.deliveryReceiptOrderScanQrcode(billHeaderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView) {
                    @Override
                    public void onSuccess(Object s) {
                        mView.deliveryReceiptOrderScanQrcodeSuccess();
                    }

                    // This override does not call super.onFailure, so the base observer's failure
                    // handling is replaced and the message goes straight to the view.
                    @Override
                    public void onFailure(int code, String message) {
                        mView.deliveryReceiptOrderScanQrcodeFailure(message);
                    }
                })
        );
    }

    @Override
    public void deleteOrderItem(String orderItemSn, String reason) {
        // The request body is a map with the two keys orderItemSn and deleteReason, filled from
        // the arguments as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderItemSn", orderItemSn);
        map.put("deleteReason", reason);
        addSubscribe(mDataManager.deleteOrderItem(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(
                        new BaseObserver<Object>(mView) {
                            @Override
                            public void onSuccess(Object s) {
                                mView.deleteOrderItemSuccess();
                            }
                        }
                ));
    }
}
