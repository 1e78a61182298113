/*
 * Drives the unloading step. The Presenter fetches the unloading info, confirms unloading with a
 * weight, remarks and an image reference, or updates the loading and unloading weights and remarks
 * together.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.GrabSheetBean;
import com.calbevik.driver.modules.order.bean.UnLoadingInfoBean;

public interface UnLoadingContract {

    interface Presenter extends IPresenter<View> {

        void getUnLoadingInfo(long id, boolean isRefresh);

        void confirmUnloading(long id, double weight, String remark, String other, String image, boolean isRefresh);

        void updateLoadingAndUnLoadingInfo(long id, double loadWeight, String loadWeightRemark, double unloadWeight, String unloadRemark, boolean isRefresh);
    }

    interface View extends IView {

        void getUnLoadingInfoSuccess(UnLoadingInfoBean info);

        /**
         * Confirming unloading returns a GrabSheetBean, the same type that
         * UnloadingSuccessContract returns when continuing to grab orders.
         */
        void confirmUnloadingSuccess(GrabSheetBean bean);

        void updateLoadingAndUnLoadingInfoSuccess();
    }
}
