/*
 * Declares the view and presenter pair that loads one collection bill's detail by its numeric
 * order item id and hands the single resulting bean to the view.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.wallet.bean.SubstituteDriverCollectionBillInfoBean;

public interface SubstituteDriverCollectionBillInfoContract {
    interface View extends IView {

        void queryOrderItemtransactionDetailSuccess(SubstituteDriverCollectionBillInfoBean substituteDriverCollectionBillInfoBean);
    }

    interface Presenter extends IPresenter<View> {

        void  queryOrderItemtransactionDetail(long orderItemId,boolean isLoading);
    }
}
