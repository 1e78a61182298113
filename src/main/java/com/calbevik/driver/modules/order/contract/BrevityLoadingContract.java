/*
 * Pairs a Presenter that requests order-item data with a View that receives the results. The
 * Presenter is bound to this View type through IPresenter<View>, so a presenter implementation can
 * report back only through these four callbacks.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.order.bean.BrevityListBean;

import java.util.List;

public interface BrevityLoadingContract {

    interface Presenter extends IPresenter<View> {
        void orderItemReincarnationApp(long orderItemId, String realSaleOrderId, String repaymentWeight, int repaymentCount, boolean isReset);

        void getBrevityList(long orderItemId, boolean isRefresh);

        void getLoadUnLoadInfo(long orderItemId, boolean isReset);

        void getOrderItemDetailsByIdApp(long id, boolean isReset);
    }

    interface View extends IView {
        /**
         * Receives only an int status, not the updated order item.
         */
        void orderItemReincarnationAppSuccess(int status);

        void getBrevityListSuccess(List<BrevityListBean> list);

        void getLoadUnLoadInfoSuccess(BrevityListBean info);

        void getOrderItemDetailsByIdAppSuccess(OrderItemBean orderItem);
    }
}
