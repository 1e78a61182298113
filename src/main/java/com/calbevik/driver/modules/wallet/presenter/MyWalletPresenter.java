/*
 * Drives the wallet home screen. It requests wallet info, user info, the wallet-password check and
 * the AccountSignPaJst status, and it sends the pingAn signing request. It also subscribes on the
 * default EventBus to WalletInfoEvent and asks the view to refresh whenever one is posted, so
 * registerEventBus and unregisterEventBus must be called in pairs around the view's lifetime.
 * reload reruns getWalletInfo with loading shown. The requests are independent, and none of them
 * stores state in the presenter.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.WalletInfoEvent;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.wallet.bean.AccountSignPaJst;
import com.calbevik.driver.modules.wallet.bean.WalletInfoBean;
import com.calbevik.driver.modules.wallet.contract.MyWalletContract;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.driver.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletPresenter extends BasePresenter<MyWalletContract.View> implements MyWalletContract.Presenter {

    @Override
    public void registerEventBus() {
        // EventBus rejects registering the same subscriber twice, so each register must be matched
        // by an unregister before it is called again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view can be updated directly; only the event's arrival
     * matters, and its fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWalletInfoEvent(WalletInfoEvent event) {
        mView.refreshWalletInfo();
    }

    @Override
    public void reload() {
        // The base reload runs first, then wallet info is requested again with the loading
        // indicator shown.
        super.reload();
        getWalletInfo(true);
    }

    @Override
    public void getWalletInfo(boolean showloading) {
        addSubscribe(mDataManager.getWalletInfo()
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<WalletInfoBean>(mView, showloading) {
                    @Override
                    public void onSuccess(WalletInfoBean model) {
                        mView.getWalletInfoSuccess(model);
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        // The empty map sends no extra query parameters. No loading indicator is shown, and the
        // view is never called; the result is only stored through UserUtils.
        addSubscribe(mDataManager.getUserInfoById(new HashMap<>())
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<UserBean>(mView, false) {
                    @Override
                    public void onSuccess(UserBean model) {
                        UserUtils.getInstance().saveUserInfo(model);
                    }
                }));
    }

    @Override
    public void chekUserWalletPassword(boolean showloading) {
        addSubscribe(mDataManager.chekUserWalletPassword()
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Boolean>(mView, showloading) {
                    @Override
                    public void onSuccess(Boolean model) {
                        mView.chekUserWalletPasswordSuccess(model);
                    }
                }));
    }

    @Override
    public void getAccountSignPaJst(boolean showloading) {
        addSubscribe(mDataManager.getAccountSignPaJst()
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<AccountSignPaJst>(mView, showloading) {
                    @Override
                    public void onSuccess(AccountSignPaJst model) {
                        mView.getAccountSignPaJstSuccess(model);
                    }
                }));
    }

    @Override
    public void pingAnSign() {
        HashMap<String, Object> params = new HashMap();

        // Fixed values name the protocol and the channel for the signing request; nothing entered
        // by the user is sent.
        params.put("protocolType", "pingAnJst");
        params.put("signChannel", 1);
        addSubscribe(mDataManager.pingAnSign(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.pingAnSignSuccess();
                    }
                }));
    }
}
