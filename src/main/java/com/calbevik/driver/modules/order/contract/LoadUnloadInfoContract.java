/*
 * Fetches loading or unloading details for one id and delivers them to the View as an
 * UnLoadingInfoBean, with no separate failure callback.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.UnLoadingInfoBean;

public interface LoadUnloadInfoContract {

    interface Presenter extends IPresenter<View> {

        /**
         * 获取装/卸货信息
         */
        void getDetailInfo(long id, boolean isRefresh);
    }

    interface View extends IView {

        void getDetailInfoSuccess(UnLoadingInfoBean info);
    }
}
