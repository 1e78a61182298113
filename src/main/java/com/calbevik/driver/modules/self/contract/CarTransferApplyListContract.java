/*
 * Declares a paged list of car transfer applications plus two per-item actions: verify, which
 * takes a status, and a detail lookup by id. The view's verifySuccess receives the status as an
 * int.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.CarTransferApplyListBean;

import java.util.List;

public interface CarTransferApplyListContract {
    interface Presenter extends IPresenter<View> {

        void refreshCarTransferApplyList(boolean loadMore);

        void loadMoreList();

        void verify(long id, int status);

        void getCarTransferDetail(long id);

    }

    interface View extends IView {

        void getCarTransferApplySuccess(List<CarTransferApplyListBean> list, boolean loadMore, boolean hasMore);

        void getCarTransferApplyFailed(boolean loadMore);

        void verifySuccess(int status);

        /**
         * This shares its name with the presenter's getCarTransferDetail, but here it takes the
         * loaded bean, while the presenter's version takes an id.
         */
        void getCarTransferDetail(CarTransferApplyListBean bean);

    }

}
