/*
 * Declares the message list view and presenter pair: a paged message list per message type with
 * refresh and load-more, unread counts delivered as UnReadMessageCountBean, and a mark-all-read
 * request. List results pass the whole BaseListDto plus first-page and more-data flags, while
 * failures pass only whether the first page failed.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.modules.main.bean.MessageBean;
import com.calbevik.driver.modules.main.bean.UnReadMessageCountBean;

public interface MessageContract {

    interface View extends IView {

        /**
         * 获取消息列表
         */
        void getMessaagListSuccess(BaseListDto<MessageBean> data, boolean isFirstPage,boolean hasMoreData);

        /**
         * 获取消息失败
         */
        void getMessaagListFailed(boolean isFirstPage);

        /**
         * 获取未读消息
         */
        void unReadCountSuccess(UnReadMessageCountBean data);
    }

    /**
     * loadMoreMessaageList takes no message type, so it has to continue with the type given to the
     * last refresh.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 刷新消息列表
         */
        void refreshMessaageList(int messageType,boolean isShowLoading);

        /**
         * 加载更多
         */
        void loadMoreMessaageList();

        /**
         * 获取未读消息
         */
        void unReadCount(boolean isShowLoading);

        /**
         * 一键已读
         */
        void updateAdviceMessage(boolean isShowLoading);
    }
}
