/*
 * Loads the selectable reasons for a type, then cancels an order item with a type and a free-text
 * remark. The View gets the reason list and a success signal that carries no data.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.CauseBean;

import java.util.List;

public interface CauseContract {

    interface Presenter extends IPresenter<View> {
        void queryReasonByType(int type, boolean isRefresh);

        void cancelOrderItem(long orderItemId, int type, String remark, boolean isRefresh);
    }

    interface View extends IView {
        void queryReasonByTypeSuccess(List<CauseBean> list);

        void cancelOrderItemSuccess();
    }
}
