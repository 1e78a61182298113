/*
 * Runs the bank lookups behind the bank picking screen: bank codes by name, a bank code list, and
 * branch banks filtered by bank, branch name and city. Each method sends an mDataManager request
 * on the RxUtils schedulers, drops results once mView is null, and delivers them through a
 * BaseObserver carrying the view and the loading flag. getSuperbankcodeByName reports to
 * getBankCodeSuccess, and getBranchBankList reports to getBranchBankListSuccess.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.bean.BankCodeBean;
import com.calbevik.driver.modules.wallet.bean.BranchBankBean;
import com.calbevik.driver.modules.wallet.bean.SuperBankBean;
import com.calbevik.driver.modules.wallet.contract.BankListContract;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.hfdlib.CommonUtils2;

import java.util.List;

public class BankListPresenter extends BasePresenter<BankListContract.View> implements BankListContract.Presenter {


    @Override
    public void getSuperbankcodeByName(String cardNo, boolean loading) {
        // Any value that CommonUtils2.isEmpty reports as empty is replaced by "" before the
        // request, so mDataManager gets "" in its place.
        cardNo = CommonUtils2.isEmpty(cardNo)?"":cardNo;
        addSubscribe(mDataManager.getSuperbankcodeByName(cardNo)
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<SuperBankBean>>(mView, loading) {
                    @Override
                    public void onSuccess(List<SuperBankBean> response) {
                        mView.getBankCodeSuccess(response);
                    }
                }));
    }

    /**
     * code and bankName are passed to mDataManager.getBankCodeList unchanged, and the reply is
     * typed as a list of BankCodeBean.
     */
    @Override

        public void getBankCodeList(String code, String bankName, boolean loading) {
        addSubscribe(mDataManager.getBankCodeList(code,bankName)
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<BankCodeBean>>(mView, loading) {
                    @Override
                    public void onSuccess(List<BankCodeBean> response) {

                    }
                }));



    }


    /**
     * The three filters are passed in the order received: bank name, branch name, then city code.
     */
    @Override
    public void getBranchBankList(String bankName, String branchBankName, String cityCode, boolean loading) {
        addSubscribe(mDataManager.getBranchBankList(bankName,branchBankName,cityCode)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<BranchBankBean>>(mView, loading) {
                    @Override
                    public void onSuccess(List<BranchBankBean> response) {
                        mView.getBranchBankListSuccess(response);
                    }
                }));
    }


}
