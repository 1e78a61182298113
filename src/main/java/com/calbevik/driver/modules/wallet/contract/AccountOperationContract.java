/*
 * Declares the view and presenter pair for account operations. The presenter requests the bank
 * card list, a wallet password check, a withdrawal and a group lookup, and the view receives each
 * outcome through its matching callback.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.FindByGroupAndCodesEntity;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;

import java.util.List;

public interface AccountOperationContract {
    interface View extends IView {

        void getBankCardListSuccess(List<BankCardBean> list);

        /**
         * Receives the checked password back together with the verdict, so the view gets both in
         * one call.
         */
        void chenkWalletPasswordSuccess(String password,boolean isSuccess);

        void withdrawSuccess(String transactionId);

        /**
         * The success flag is false and the data is null when the lookup fails.
         */
        void  findByGroupAndCodesSuccess(boolean success,List<FindByGroupAndCodesEntity> data);

    }

    interface Presenter extends IPresenter<View> {


        void getBankCardList(boolean loading);

        void chenkWalletPassword(String pdw,String userId,boolean loading);

        void  withdraw(long  bankCardId,String payPwd,double money,boolean loading);


        void findByGroupAndCodes();

    }
}
