/*
 * Declares the waybill list view and presenter pair. The view receives a page of OrderItemBean
 * with first-page and more-data flags, a first-page failure flag, or a mobile validation prompt.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.OrderItemBean;

import java.util.List;

public interface OrderListContract {
    interface View extends IView {
        void mobileValidate();

        void getOrderItemListSuccess(List<OrderItemBean> orders, boolean isFirstPage, boolean hasMoreData);

        void getOrderItemListFailed(boolean isFirstPage);

        void refreshOrderItemListSuccess();
    }

    /**
     * loadMoreOrderItemList takes no arguments, so it relies on the search type and keyword stored
     * by the last refresh.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 刷新运单信息
         *
         * @param searchType    :搜索类型
         * @param keyword       :搜索框内容
         * @param isShowLoading :是否显示loading框
         */
        void refreshOrderItemList(String searchType, String keyword, boolean isShowLoading);

        /**
         * 加载更多
         */
        void loadMoreOrderItemList();
    }
}
