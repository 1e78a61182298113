/*
 * Declares a paged list of the user's cars, filtered by car number and sorted by an int orderBy,
 * plus a transfer-status check by car number whose success carries no data.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Car;

import java.util.List;

public interface MyCarContract {
    interface Presenter extends IPresenter<View> {

        void refreshMyCarList(String carNo, boolean loadMore, int orderBy);

        void loadMoreList();

        void checkCarTransferStatus(String carNo);

    }

    interface View extends IView {
        void getMyCarListSuccess(List<Car> list, boolean loadMore, boolean hasMore);

        void getMyCarListFailed(boolean loadMore);

        /**
         * Only a success signal is defined for the transfer check; no status value is passed to
         * the view.
         */
        void checkCarTransferStatusSuccess();

    }

}
