/*
 * Contract for one fuel order's detail screen: getOilOrderInfo asks for the order by its number,
 * and the view receives the result through getOilOrderInfoSuccess only when the request succeeds.
 */
package com.calbevik.driver.modules.oilgas.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.oilgas.bean.OilOrderDetailBean;

public interface OilOrderDetailContract {
    interface View extends IView {
        void getOilOrderInfoSuccess(OilOrderDetailBean data);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 获取加油订单详情
         *
         * @param orderNo
         * @param isShowDialog
         */
        void getOilOrderInfo(String orderNo, boolean isShowDialog);
    }
}
