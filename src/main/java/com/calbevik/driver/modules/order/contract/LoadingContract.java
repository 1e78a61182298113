/*
 * Drives the loading step for an order item. The Presenter fetches the loading info and the order
 * item, confirms loading with a weight, remarks and an image reference, or updates an earlier
 * confirmation with only a weight and a remark.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.order.bean.BrevityLoadUnloadInfoBean;
import com.calbevik.driver.modules.order.bean.LoadingInfo;

public interface LoadingContract {

    interface Presenter extends IPresenter<View> {

        void getLoadingInfo(long id, boolean isRefresh);

        void confirmLoading(long id, double weight, String remark, String other, String image, boolean isRefresh);

        void updateConfirmLoading(long id, double weight, String remark, boolean isRefresh);

        void getOrderItemDetailsByIdApp(long id, boolean isRefresh);
    }

    interface View extends IView {

        void getLoadingInfoSuccess(LoadingInfo info);

        void confirmLoadingSuccess();

        void updateConfirmLoadingSuccess();

        void getOrderItemDetailsByIdAppSuccess(OrderItemBean orderItem);

        /**
         * No Presenter method in this contract matches this callback, so whatever triggers it lies
         * outside this interface.
         */
        void getLoadUnLoadInfoSuccess(BrevityLoadUnloadInfoBean info);
    }
}
