/*
 * Pairs a view that is told when a driver was added by mobile number with a presenter that sends
 * that request.
 */
package com.calbevik.driver.modules.driver.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

public interface AddDriverByMobileContract {
    interface View extends IView {
        void addDriverByMobileSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void addDriverByMobile(String mobile);
    }
}
