/*
 * Declares the view and presenter pair for two request forms, closing the account and changing the
 * phone number. Each presenter call submits the fields it is given, and the view gets a success
 * callback that carries no data.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

import java.util.List;

public interface ApplyCloseAccountContract {
    interface View extends IView {

        void applyCloseAccountSuccess();

        void applyToModifyPhoneNumberSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void applyCloseAccount(String closeRemark, String userMobile, String images,boolean isLoading);

        void applyToModifyPhoneNumber(String updateAfterMobile, List<String> certificatePhoto ,String driverName,String idCardNumber,String remarks,boolean isLoading);
    }
}
