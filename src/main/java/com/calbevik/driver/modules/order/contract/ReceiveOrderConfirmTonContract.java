/*
 * Receives an order for a driver, either directly or after a scan, and fetches the freight agent
 * and payees. driverCarId is a boxed Long in both receive methods, so it can be null, while the
 * other ids are primitives.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.FreightAgentInfo;
import com.calbevik.driver.modules.order.bean.FreightPayeeEntity;

import java.util.List;

public interface ReceiveOrderConfirmTonContract {

    interface Presenter extends IPresenter<View> {

        void receiveOrder(long orderId, Long driverCarId, long driverId, int isOrHasMarkingList, String labels, int type);

        void scanReceiveOrder(long orderId, Long driverCarId, long ownerId, int type);

        void getFreightAgentByOrderCommonId(long commonId);

        void getOrderItemPayee(String c_Owner_ID, String ownerId, String ownerType);
    }

    interface View extends IView {

        void receiveOrderSuccess(Long orderId);

        void getFreightAgentDtoByOrderIdSuccess(FreightAgentInfo info);

        void getOrderItemPayeeSuccess(List<FreightPayeeEntity> freightPayeeEntityList);
    }
}
