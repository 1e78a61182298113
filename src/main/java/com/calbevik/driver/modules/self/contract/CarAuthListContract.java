/*
 * Declares a paged car list searched by keyword. The view's success callback receives the page,
 * whether it was a load-more, and whether more pages remain.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Car;

import java.util.List;

public interface CarAuthListContract {
    interface Presenter extends IPresenter<View> {

        void refreshCarList(String keyword, boolean loadMore);

        void loadMoreList();
    }

    interface View extends IView {
        void getCarListSuccess(List<Car> list, boolean loadMore, boolean hasMore);

        /**
         * Failure passes only the loadMore flag, which is enough to tell a failed first page from
         * a failed extra page.
         */
        void getCarListFailed(boolean loadMore);
        void RefreshList();
    }

}
