/*
 * Declares a paged settlement list of received-goods order items, searched by order item number.
 * The success callback delivers ReceivedGoodsBean pages with load-more and has-more flags, and
 * failure reports only the load-more flag.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.ReceivedGoodsBean;

import java.util.List;

public interface ReceivedGoodsOrderItemContract {
    interface Presenter extends IPresenter<View> {

        void refreshDriverOrderItemSettlementList(String orderItemNo, boolean loadMore);

        /**
         * Takes no arguments, so the order item number used by the refresh is not passed again
         * here.
         */
        void loadMoreDriverOrderItemSettlementList();

    }

    interface View extends IView {
        void queryDriverOrderItemSettlementListAppSuccess(List<ReceivedGoodsBean> list, boolean loadMore, boolean hasMore);

        void queryDriverOrderItemSettlementListAppFailed(boolean loadMore);

    }

}
