/*
 * Declares an order search pair with refresh by customer name, loadMore and getOrderData requests;
 * the view gets Order items and one has-more flag, with no failure callback.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Order;

import java.util.List;

public interface OrderListSearchContract {

    interface View extends IView {
        void getOrderDataSuccess(List<Order> items, boolean isHaveMore);
    }

    interface Presneter extends IPresenter<View> {
        void refresh(String customerName, boolean isShowLoading);

        void loadMore();

        void getOrderData(boolean isShowLoading);
    }
}
