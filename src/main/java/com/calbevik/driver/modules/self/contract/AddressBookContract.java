/*
 * Declares the paired presenter and view interfaces for an address-book screen. The Presenter is
 * bound to the nested View through IPresenter<View>, so each implementation is typed against the
 * other side.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.AddressBookBean;

import java.util.ArrayList;
import java.util.List;

public interface AddressBookContract {
    interface Presenter extends IPresenter<View> {

        void getContacter(long userId);

        void contacterTypeList(int type);

        /**
         * The parameter is declared as ArrayList<Long> rather than List, so callers must pass that
         * concrete type holding boxed ids.
         */
        void addDriverByUserId(ArrayList<Long> userIds);

    }

    interface View extends IView {

        void getContacterSuccess(List<AddressBookBean> addressBookBeanList);

        //添加本地好友成功，刷新列表
        void handlerRefreshAddressBook();
        void addDriverByUserIdSuccess();

    }

}
