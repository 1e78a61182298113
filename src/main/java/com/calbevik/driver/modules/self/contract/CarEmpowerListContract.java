/*
 * Declares a paged car empower list searched by keyword, with success and failure callbacks that
 * both report whether the request was a load-more.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Car;

import java.util.List;

public interface CarEmpowerListContract {
    interface Presenter extends IPresenter<View> {

        void refreshCarEmpowerList(String keyword, boolean loadMore);

        void loadMoreList();
    }

    interface View extends IView {
        void getCarListSuccess(List<Car> list, boolean loadMore, boolean hasMore);

        /**
         * Only the loadMore flag comes back on failure, not an error message.
         */
        void getCarListFailed(boolean loadMore);
    }

}
