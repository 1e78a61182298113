/*
 * Declares the view and presenter pair for the frozen amount list. The view's callback carries an
 * isLoadMore flag next to the list, matching the flag that getFrozenDetail takes.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.wallet.bean.FrozenAmountBean;

import java.util.List;

public interface FrozenAmountDetailContract {

    interface View extends IView {

        void getFrozenDetailSuccess(List<FrozenAmountBean> list, boolean isLoadMore);
    }

    interface Presenter extends IPresenter<View> {

        void getFrozenDetail(boolean isLoadMore);

        void refreshList(boolean isLoading);
    }
}
