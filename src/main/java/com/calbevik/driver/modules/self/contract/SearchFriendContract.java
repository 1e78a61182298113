/*
 * Declares friend search and friend requests. The search results arrive as a SearchUserBean list,
 * request success returns a message string, and reSearch signals the view with no data.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.SearchUserBean;

import java.util.List;

public interface SearchFriendContract {
    interface Presenter extends IPresenter<View> {

        //搜索
        void searchFriend(String str);

        //好友请求
        void addContacterFriend(long id);
        //博主名师，引流找榜主添加好友
        void addContacterFriendNew(long id,int type);

    }

    interface View extends IView {

        //好友请求成功
        void addContacterFriendSuccess(String msg);

        //成功返回搜索列表
        void searchFriendSuccess(List<SearchUserBean> addressBookBeanList);

        //好友请求长时间没有反馈
        void reSearch();
    }

}
