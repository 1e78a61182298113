/*
 * Backs the bank card screen. It loads the card list, checks whether a wallet password exists,
 * verifies an entered password and deletes a card. Each method issues one request and forwards the
 * result to its matching view callback. The presenter keeps no state between calls, so the view
 * decides their order. Failures are handled only by BaseObserver.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;
import com.calbevik.driver.modules.wallet.contract.MyBankCardContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class MyBankCardPresenter extends BasePresenter<MyBankCardContract.View> implements MyBankCardContract.Presenter {

    @Override
    public void getBankCardList(boolean showloading) {
        addSubscribe(mDataManager.getBankCardList()
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<BankCardBean>>(mView, showloading) {
                    @Override
                    public void onSuccess(List<BankCardBean> model) {
                        mView.getBankCardListSuccess(model);
                    }
                }));
    }

    @Override
    public void chekUserWalletPassword(int from, boolean showloading) {
        addSubscribe(mDataManager.chekUserWalletPassword()
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Boolean>(mView, showloading) {
                    @Override
                    public void onSuccess(Boolean model) {
                        // The caller's from value comes back unchanged with the result, so the
                        // view can tell which action asked for the check.
                        mView.chekUserWalletPasswordSuccess(from, model);
                    }
                }));
    }

    @Override
    public void chenkWalletPassword(String passWord, String cLeve, boolean showloading) {
        addSubscribe(mDataManager.chenkWalletPassword(passWord, cLeve)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Boolean>(mView, showloading) {
                    @Override
                    public void onSuccess(Boolean model) {
                        // The entered password is passed back with the server's Boolean verdict,
                        // so the view receives both in one callback.
                        mView.chenkWalletPasswordSuccess(passWord, model);
                    }
                }));
    }

    @Override
    public void deleteBankCard(long id, boolean showloading) {
        addSubscribe(mDataManager.deleteBankCard(id)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, showloading) {
                    @Override
                    public void onSuccess(Object model) {
                        // The response body is ignored; only the fact of success reaches the view.
                        mView.deleteBankCardSuccess();
                    }
                }));
    }
}
