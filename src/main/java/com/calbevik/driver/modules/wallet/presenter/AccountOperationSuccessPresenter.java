/*
 * Asks mDataManager for a withdrawal's status by transaction id and turns the integer reply into
 * one of two view callbacks. The request uses the same scheduler transform, null-view filter and
 * BaseObserver with the caller's loading flag as the other wallet presenters.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.contract.AccountOperationSuccessContract;
import com.calbevik.driver.utils.RxUtils;

/**
 * Describe: 账户操作成功，查询提现结果
 */

public class AccountOperationSuccessPresenter extends BasePresenter<AccountOperationSuccessContract.View> implements AccountOperationSuccessContract.Presenter {


    @Override
    public void checkWithdrawResult(String transactionId,boolean loading) {

        addSubscribe(mDataManager.viewWithdrawResult(transactionId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<Integer>(mView,loading) {
                    // Only the codes 1 and 2 are mapped to callbacks. A reply of 0 or 3, for
                    // example, falls through both branches, so the view hears nothing and must not
                    // wait for a callback in that case.
                    @Override
                    public void onSuccess(Integer response) {
                        // 1: withdrawal succeeded, 2: withdrawal failed
                        if (response ==1){
                            mView.checkWithdrawResultSuccess();
                        }else if (response==2){
                            mView.checkWithdrawResultFaile();
                        }
                    }
                }));

    }


}
