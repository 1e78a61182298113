/*
 * Sends account operation requests through mDataManager and forwards each result to the view.
 * Every call follows the same chain: the request is composed with RxUtils.SchedulerTransformer,
 * emissions are dropped whenever mView is null, and a BaseObserver built with the view and the
 * caller's loading flag delivers onSuccess to the matching View callback. Each subscription is
 * handed to addSubscribe from BasePresenter. Only findByGroupAndCodes overrides failure handling,
 * and it reports false with null data.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.FindByGroupAndCodesEntity;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;
import com.calbevik.driver.modules.wallet.contract.AccountOperationContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

/**
 * Describe:账户操作：银行卡列表、钱包密码校验、提现
 */

public class AccountOperationPresenter extends BasePresenter<AccountOperationContract.View> implements AccountOperationContract.Presenter {

    /**
     * Passes the fetched card list to the view unchanged, including an empty list.
     */
    @Override
    public void getBankCardList(boolean loading) {
        addSubscribe(mDataManager.getBankCardList()
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<BankCardBean>>(mView,loading) {
                    @Override
                    public void onSuccess(List<BankCardBean> response) {
                        mView.getBankCardListSuccess(response);
                    }
                }));
    }

    /**
     * pdw is captured by the anonymous observer and returned to the view alongside the Boolean
     * result, so the view gets both in one callback.
     */
    @Override
    public void chenkWalletPassword(final String pdw, String userId, boolean loading) {
        addSubscribe(mDataManager.chenkWalletPassword(pdw,userId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<Boolean>(mView, loading) {
                    @Override
                    public void onSuccess(Boolean response) {
                        mView.chenkWalletPasswordSuccess(pdw ,response);
                    }
                }));
    }

    /**
     * Sends the card id, payment password and amount as given. The String reply is passed on to
     * withdrawSuccess, whose parameter names it a transaction id.
     */
    @Override
    public void withdraw(long bankCardId, String payPwd, double money, boolean isLoading) {
        addSubscribe(mDataManager.withdraw(bankCardId,payPwd,money)
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<String>(mView, isLoading) {
                    @Override
                    public void onSuccess(String response) {
                        mView.withdrawSuccess(response);
                    }
                }));
    }


    @Override
    public void findByGroupAndCodes() {
        // The group key is fixed to "Money". This method takes no loading flag and always passes
        // false to BaseObserver.
        addSubscribe(mDataManager.findByGroups("Money")
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<FindByGroupAndCodesEntity>>(mView, false) {
                    @Override
                    public void onSuccess(List<FindByGroupAndCodesEntity> entities) {
                          mView.findByGroupAndCodesSuccess(true,entities);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // super.onFailure runs BaseObserver's default failure handling first. The
                        // view is then told that the lookup failed and receives null in place of a
                        // list.
                        super.onFailure(code, msg);
                        mView.findByGroupAndCodesSuccess(false,null);
                    }
                }));
    }


}
