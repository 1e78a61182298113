/*
 * Contract for the paged fuel order list: refreshOrderList starts again at the first page under a
 * pay-type filter, loadMoreOrderList asks for the next one, and each reply tells the view whether
 * it was the first page and whether more remain.
 */
package com.calbevik.driver.modules.oilgas.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.oilgas.bean.OilOrderListBean;

import java.util.List;

public interface OilOrderListContract {
    interface View extends IView {
        void refreshOrderListSuccess();

        void getOrderListSuccess(List<OilOrderListBean> data, boolean isFirstPage, boolean isHaveMore);

        void getOrderListFailed(boolean isFirstPage);
    }

    interface Presenter extends IPresenter<View> {
        void refreshOrderList(int payType, boolean isShowDialog);

        void loadMoreOrderList();
    }
}
