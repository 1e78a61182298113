/*
 * Declares personal car-owner authentication: fetching AuthParam for the form and submitting name,
 * phone, address and photo as Strings, with a data-less success callback.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.AuthParam;

public interface PersonalCarOwnerAuthContract {
    interface Presenter extends IPresenter<View> {

        void getAuthParam();

        void updateAuth(String realName, String carOwnerIphone, String detailedAddress, String carOwnePhotoUp);

    }

    interface View extends IView {

        void getAuthParamSuccess(AuthParam authParam);

        void updateAuthSuccess();
    }

}
