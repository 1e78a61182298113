/*
 * Splits broker list loading into a refresh keyed by an id and a load-more with no parameters, so
 * the presenter must keep the paging position between calls.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

import java.util.List;

public interface BrokerListContract {

    interface Presenter extends IPresenter<View> {
        void refreshBrokerList(long id, boolean isRefresh);

        void loadMoreBrokerList();
    }

    interface View extends IView {
        void getBrokerListSuccess(List dataList, boolean isRefresh);

        void getBrokerListFailed(boolean isRefresh);
    }
}
