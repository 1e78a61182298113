/*
 * Defines the view callbacks and presenter calls for the paged list of the user's drivers,
 * searched by keyword, with refresh from page one and load-more.
 */
package com.calbevik.driver.modules.driver.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Member;

import java.util.List;

/**
 * 我的司机-合约
 */

public interface MyDriverContract {
    interface View extends IView {
        void getMyDriverListSuccess(List<Member> data, boolean isRefresh, boolean hasMore);

        void getMyDriverListFailed(boolean isRefresh);
    }

    interface Presenter extends IPresenter<View> {
        void refreshMyDriverList(String keyword, boolean showLoading);

        void loadMoreList();
    }
}
