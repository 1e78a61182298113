/*
 * Declares a paged list of order-item handovers and an accept action on one item by id. The view's
 * acceptSuccess receives the isAccepted flag.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.OrderItemBean;

import java.util.List;

public interface OrderItemHandoverListContract {
    interface Presenter extends IPresenter<View> {

        /**
         * direct is a boxed Integer, so callers may pass null, unlike the primitive flags beside
         * it.
         */
        void refreshOrderItemHandoverList(boolean loadMore, Integer direct, boolean includeDelete);

        void loadMoreOrderItemHandoverList();

        /**
         * isCancel and isAccepted are both passed, but only isAccepted comes back in
         * acceptSuccess.
         */
        void accept(long id, boolean isCancel, boolean isAccepted);
    }

    interface View extends IView {
        void getOrderItemHandoverListSuccess(List<OrderItemBean> list, boolean loadMore, boolean hasMore);

        void getOrderItemHandoverListFailed(boolean loadMore);

        void acceptSuccess(boolean isAccepted);

    }

}
