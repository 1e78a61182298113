/*
 * Loads the driver members available to a car owner, and reports either a Member list or a failure
 * with no arguments to the View.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Member;

import java.util.List;

public interface ReceiveOrderForCarOwnerContract {

    interface Presenter extends IPresenter<View> {
        void getDriverList(boolean isRefresh);

    }

    interface View extends IView {

        void getDriverListSuccess(List<Member> list);

        void getDriverListFailed();
    }
}
