/*
 * Declares changing the account mobile number in two calls: one sends a code to the new number,
 * and the other submits that number with the code. Each has its own data-less success callback.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

public interface ModifyMobileNumberContract {
    interface Presenter extends IPresenter<View> {

        void sendModifyMobileCode(String mobile);

        void modifyMobileNumber(String mobile, String vCode);

    }

    interface View extends IView {

        void sendModifyMobileCodeSuccess();

        void modifyMobileNumberSuccess();

    }

}
