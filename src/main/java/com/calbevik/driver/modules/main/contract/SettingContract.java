/*
 * Declares a settings pair whose only request is logout, answered by a no-argument logoutSuccess
 * callback.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

public interface SettingContract {
    interface View extends IView {
        void logoutSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void logout();
    }
}
