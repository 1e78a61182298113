/*
 * Loads an order from one of three sources (broker, consignor or broadcast), each keyed by its own
 * id. Only the consignor path has an error callback.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Order;

public interface OrderDetailsContract {

    interface Presenter extends IPresenter<View> {
        void getBrokerOrderInfo(long commonId, boolean isRefresh);

        void getConsignorOrderInfo(long id, boolean isRefresh);

        void getBroadcastOrderInfo(long orderId, boolean isRefresh);
    }

    interface View extends IView {
        /**
         * Takes no data and matches no Presenter method in this contract.
         */
        void mobileValidate();

        void getBrokerOrderInfoSuccess(Order order);

        void getBroadcastOrderInfoSuccess(Order order);

        void getConsignorOrderInfo(Order order);

        void getConsignorOrderInfoError();
    }
}
