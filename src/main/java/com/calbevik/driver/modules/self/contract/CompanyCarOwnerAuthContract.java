/*
 * Declares company car-owner authentication: fetching AuthParam for the form and submitting the
 * company details. Only the success signal comes back after submission.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.AuthParam;

public interface CompanyCarOwnerAuthContract {
    interface Presenter extends IPresenter<View> {

        void getAuthParam();

        /**
         * Every field except the long category id is a String, including the image fields.
         */
        void updateAuth(String licenseCode, String orgPortrait, String identification, String businessLicenseImg, String legalPerson,
                        long driverOrgCategoryVOId, String legalPersonPhoto, String shareholdingImgUp, String shareholdingImgDown);

    }

    interface View extends IView {

        void getAuthParamSuccess(AuthParam authParam);

        void updateAuthSuccess();
    }

}
