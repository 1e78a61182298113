/*
 * Declares the view and presenter pair for the bank card screen. It covers listing cards, deleting
 * a card by id, and two kinds of wallet password check: one by type and one by password and user
 * id.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;

import java.util.List;

public interface MyBankCardContract {

    interface View extends IView {

        void getBankCardListSuccess(List<BankCardBean> list);

        /**
         * Carries a type value, matching the type argument of chekUserWalletPassword.
         */
        void  chekUserWalletPasswordSuccess(int  type,boolean isSuccess);
        void chenkWalletPasswordSuccess(String password,boolean isSuccess);

        void deleteBankCardSuccess();

    }

    interface Presenter extends IPresenter<View> {


        void getBankCardList(boolean loading);

        void chekUserWalletPassword(int  type,boolean loading);


        void chenkWalletPassword(String pdw,String userId,boolean loading);

        void deleteBankCard(long bankCardId,boolean loading);
    }
}
