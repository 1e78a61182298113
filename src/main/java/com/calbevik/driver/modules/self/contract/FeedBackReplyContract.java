/*
 * Declares a paged feedback reply list filtered by an int type. Success and failure callbacks both
 * report whether the request was a load-more.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.FeedBackReplyBean;

import java.util.List;

public interface FeedBackReplyContract {
    interface Presenter extends IPresenter<View> {

        void refreshList(int type, boolean loadMore);
        /**
         * No arguments are passed, so the type filter and page position are not supplied by the
         * caller here.
         */
        void loadMoreList();
    }

    interface View extends IView {
        void queryListAppSuccess(List<FeedBackReplyBean> list, boolean loadMore, boolean hasMore);

        void queryListAppFailed(boolean loadMore);

    }

}
