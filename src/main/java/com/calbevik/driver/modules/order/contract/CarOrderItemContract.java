/*
 * Lists order items either by driver or by car, and both feed the same View callbacks.
 * loadMoreList takes no id, so the presenter must remember which list and page it last requested.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.OrderItemBean;

import java.util.List;

public interface CarOrderItemContract {

    interface Presenter extends IPresenter<View> {
        void refreshDriverOrderItemList(long id, boolean isRefresh);

        void refreshCarOrderItemList(long id, boolean isRefresh);

        void loadMoreList();
    }

    interface View extends IView {
        void getOrderItemListSuccess(List<OrderItemBean> list, boolean isRefresh, boolean isInit);

        void getOrderItemListFailed(boolean isRefresh);
    }
}
