/*
 * Declares the view and presenter pair for picking a bank: lookups by bank name or by code, and a
 * branch search by bank name, branch name and city code.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.wallet.bean.BranchBankBean;
import com.calbevik.driver.modules.wallet.bean.SuperBankBean;

import java.util.List;

public interface BankListContract {

    interface View extends IView {

        void getBranchBankListSuccess(List<BranchBankBean> list);

        /**
         * Receives the bank list found by name through getSuperbankcodeByName.
         */
        void  getBankCodeSuccess(List<SuperBankBean > list);

    }

    interface Presenter extends IPresenter<View> {



        void getSuperbankcodeByName(String bankName,boolean isLoading);

        void getBankCodeList(String code,String bankName,boolean isLoading);

        void getBranchBankList(String bankName,String branchBankName, String cityCode,boolean isLoading);

    }
}
