/*
 * Declares the view and presenter pair for a single transaction's detail screen. It loads the
 * transaction by id and payment type and, in a separate call, the driver information for an order
 * item.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.wallet.bean.ConsumptionDetailsBean;
import com.calbevik.driver.modules.wallet.bean.DriverInfoBean;

public interface ConsumptionDetailsContract {
    interface View extends IView {
        void  queryTransactionDetailAppSuccess(ConsumptionDetailsBean consumptionDetailsBean);
        void  getOrderItemDriverInfoSuccess(DriverInfoBean driverInfoBean);
    }

    interface Presenter extends IPresenter<View> {
        void   queryTransactionDetailApp(String transactionId,int  paymentType,boolean isLoading);
        void getOrderItemDriverInfo( String  orderItemId,boolean  loading);
    }
}
