/*
 * Lets a driver pick a car for an order. getCarList loads the candidate cars, then receiveOrder or
 * scanReceiveOrder takes the order with the chosen car id.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.ReceiveOrderCarBean;

import java.util.List;

public interface ReceiveOrderSelectCarContract {

    interface Presenter extends IPresenter<View> {
        void getCarList(String commonId, String ownerId, long marketId, long driverId, boolean isRefresh);

        /**
         * carId is a boxed Long, so it can be null.
         */
        void receiveOrder(long driverId, Long carId, long orderId, int haveCarReceipt);

        void scanReceiveOrder(long driverId, Long carId, long orderId, int type);
    }

    interface View extends IView {
        void getCarListSuccess(List<ReceiveOrderCarBean> list);

        void receiveOrderSuccess(Long orderId);

        void emptyCar();
    }
}
