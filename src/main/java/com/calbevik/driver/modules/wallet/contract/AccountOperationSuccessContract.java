/*
 * Declares the view and presenter pair that checks a withdrawal by its transaction id and answers
 * with either a success callback or a failure callback.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

public interface AccountOperationSuccessContract {
    interface View extends IView {

        void checkWithdrawResultSuccess();

        void checkWithdrawResultFaile();


    }

    interface Presenter extends IPresenter<View> {


        void checkWithdrawResult(String transactionId,boolean loading);

    }
}
