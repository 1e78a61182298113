/*
 * Declares a paged list of car empower application history with no search term. The view's success
 * callback receives the page, the load-more flag and a has-more flag.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.CarEmpowerApplyHistoryBean;

import java.util.List;

public interface CarEmpowerApplyHistoryContract {
    interface Presenter extends IPresenter<View> {

        void refreshCarEmpowerApplyHistoryList(boolean loadMore);
        /**
         * Takes no arguments, so the page it continues from is not supplied by the caller.
         */
        void loadMoreList();
    }

    interface View extends IView {
        void getCarEmpowerApplyHistoryListSuccess(List<CarEmpowerApplyHistoryBean> list, boolean loadMore, boolean hasMore);

        void getCarEmpowerApplyHistoryListFailed(boolean loadMore);
    }

}
