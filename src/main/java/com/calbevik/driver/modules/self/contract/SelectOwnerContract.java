/*
 * Declares one request for a contact list filtered by an int type, with the view receiving the
 * AddressBookBean list. This mirrors the same pair in the address-book contract.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.AddressBookBean;

import java.util.List;

public interface SelectOwnerContract {
    interface Presenter extends IPresenter<View> {

        void contacterTypeList(int type);

    }

    interface View extends IView {

        void getContacterSuccess(List<AddressBookBean> addressBookBeanList);

    }

}
