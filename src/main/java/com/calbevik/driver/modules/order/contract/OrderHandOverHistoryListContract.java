/*
 * Pages through an order's hand-over history. refreshOrderHandOverList starts from an id and
 * loadMoreOrderHandOverList continues without one, so the presenter holds the id and the page
 * between calls.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.OrderHandOverHistoryBean;

import java.util.List;

public interface OrderHandOverHistoryListContract {

    interface Presenter extends IPresenter<View> {
        void refreshOrderHandOverList(long id, boolean isRefresh);

        void loadMoreOrderHandOverList();
    }

    interface View extends IView {
        void getOrderItemListSuccess(List<OrderHandOverHistoryBean> list, boolean isRefresh, boolean isInit);

        void getOrderItemListFailed(boolean isRefresh);

        void refreshOrderItemListSuccess();
    }
}
