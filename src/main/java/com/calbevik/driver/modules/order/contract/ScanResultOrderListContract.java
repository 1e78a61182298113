/*
 * Lists the orders found for a scan, starting from an id and a familyId. loadMoreList takes
 * neither, so the presenter must keep both for later pages.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Order;

import java.util.List;

public interface ScanResultOrderListContract {

    interface Presenter extends IPresenter<View> {
        void refreshOrderItemList(long id, String familyId, boolean isRefresh);

        void loadMoreList();
    }

    interface View extends IView {
        void mobileValidate();

        void getOrderItemListSuccess(List<Order> list, boolean isRefresh, boolean isInit);

        void getOrderItemListFailed(boolean isRefresh);
    }
}
