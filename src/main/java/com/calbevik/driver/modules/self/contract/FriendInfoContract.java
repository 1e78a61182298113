/*
 * Declares friend-detail operations, looked up either by mobile number or by id: fetching info,
 * adding, deleting and defriend. The two info lookups return a ScanBean to the view, while the
 * add, delete and defriend outcomes return message strings.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.ScanBean;

public interface FriendInfoContract {
    interface Presenter extends IPresenter<View> {

        void addDriverByMobile(String mobile);

        void getDriverInfo(String mobile);

        //好友详情
        void getUserInfo(long id);

        //从好友列表进入，详情(进进行删除)
        void deleteContacterFriend(long id);

        //从陌生详情进入，添加好友
        void addContacterFriend(long id);
        /**
         * Unlike addContacterFriend, which takes only an id, this variant takes a passengerId plus
         * an int status.
         */
        void addContacterFriendNew(long passengerId,int status);
        /**
         * The view also declares a method named defriend, but that one takes a String message, not
         * ids.
         */
        void defriend(long passengerId,int status);

    }

    interface View extends IView {

        void getDriverInfoSuccess(ScanBean scanBean);

        void addDriverByMobileSuccess();

        //从好友列表进入，详情
        void getUserInfoSuccess(ScanBean scanBean);

        //从陌生详情进入，详情
        void getUserInfoFaild(String msg);

        //删除好友成功
        void deleteContacterFriendSuccess(String msg);

        //添加好友成功
        void addContacterFriendSuccess(String msg);
        void defriend(String msg);
    }
}
