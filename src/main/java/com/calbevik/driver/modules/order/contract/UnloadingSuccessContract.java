/*
 * Asks to continue grabbing orders with a driver car id, and returns a GrabSheetBean plus an
 * isSurplus flag to the View.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.GrabSheetBean;

public interface UnloadingSuccessContract {

    interface Presenter extends IPresenter<View> {

        void continueToGrabOrders(long driverCarId, boolean isOrHasMarkingList, boolean isRefresh);
    }

    interface View extends IView {

        void continueToGrabOrdersSuccess(GrabSheetBean data, boolean isSurplus);
    }
}
