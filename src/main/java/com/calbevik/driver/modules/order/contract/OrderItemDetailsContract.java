/*
 * Covers the actions on one driver order item: several detail queries, accepting, cancelling a
 * dispatch, scanning a delivery receipt code and deleting. The detail queries take different ids
 * but share one View success callback for an OrderItemBean, so that callback cannot tell which
 * query produced the bean. Only the scan has a failure callback, and it carries a message.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.OrderItemBean;

public interface OrderItemDetailsContract {

    interface Presenter extends IPresenter<View> {

        void getOrderItemDetailsByIdApp(long id, boolean isRefresh);


        /**
         * 接单
         */
        void accept(long id, boolean isAlone, boolean isRefresh);

        /**
         * 取消派单
         */
        void cancelDispatch(long id, boolean isRefresh);

        /**
         * 等待签收车辆运单详情
         */
        void getWaitHandoverOrderItemDetailsByIdApp(long orderItemId, boolean isReset);

        /**
         * 获取待接单详情
         */
        void getOrderItemIsWaitAcceptDetailsByIdApp(long id, boolean isRefresh);


        /**
         * 获取运单移交车辆运单详情
         */
        void getTransferApplyOrderItemDetails(long id, boolean isReset);

        void deliveryReceiptOrderScanQrcode(long orderItemId, boolean isReset);

        /**
         * 删除司机运单
         */
        void deleteOrderItem(String orderItemId,String orderItemDriverId);
    }

    interface View extends IView {
        void getOrderItemDetailsByIdAppSuccess(OrderItemBean orderItem);

        void acceptSuccess(boolean isAlone);

        void cancelDispatchSuccess();

        void deliveryReceiptOrderScanQrcodeSuccess();

        void deliveryReceiptOrderScanQrcodeFailure(String message);

        void deleteOrderItemSuccess();

    }
}
