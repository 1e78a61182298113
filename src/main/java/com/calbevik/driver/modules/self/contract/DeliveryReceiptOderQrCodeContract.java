/*
 * Declares one request to start a delivery receipt for an order number and a postUserId, with a
 * data-less success callback.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

public interface DeliveryReceiptOderQrCodeContract {
    interface Presenter extends IPresenter<View> {

        //发起交单
        void sponsorDeliveryReceipt(String orderNo, long postUserId, boolean success);

    }

    interface View extends IView {

        //发起交单
        void aponsorDeliveryReceiptSuccess();
    }
}
