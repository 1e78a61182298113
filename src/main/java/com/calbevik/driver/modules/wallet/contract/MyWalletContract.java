/*
 * Declares the view and presenter pair for the wallet home screen. It covers user info, wallet
 * info, an account signing record, a wallet password check and a signing action. getUserInfo has
 * no callback of its own, and refreshWalletInfo takes no data.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.wallet.bean.AccountSignPaJst;
import com.calbevik.driver.modules.wallet.bean.WalletInfoBean;

public interface MyWalletContract {
    interface View extends IView {

        void refreshWalletInfo();

        void getWalletInfoSuccess(WalletInfoBean walletInfoBean);

        void  getAccountSignPaJstSuccess(AccountSignPaJst accountSignPaJst);

        void chekUserWalletPasswordSuccess(boolean isSuccess);

        void  pingAnSignSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getUserInfo();

        void getWalletInfo(boolean loading);

         void  getAccountSignPaJst(boolean  showLoading);

         void  chekUserWalletPassword(boolean  showLoading);

         void  pingAnSign();
    }
}
