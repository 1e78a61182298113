/*
 * Declares driver authentication: fetching AuthParam for the form and submitting the auth data as
 * a parameter map, with data-less success on submit.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.AuthParam;

import java.util.HashMap;

public interface DriverAuthContract {
    interface Presenter extends IPresenter<View> {

        void getAuthParam();

        /**
         * Keys and value types in the map are not checked at compile time.
         */
        void updateAuth(HashMap<String, Object> params);

    }

    interface View extends IView {

        void getAuthParamSuccess(AuthParam authParam);

        void updateAuthSuccess();

    }

}
