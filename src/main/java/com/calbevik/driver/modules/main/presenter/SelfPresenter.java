/*
 * Backs the profile screen: it loads the user's info, fetches and deletes reminder notices, and
 * relays login-state changes from the event bus to the view. Login events go to
 * handleLoginSuccess, while both logout and GoLoginEvent go to handleLogoutSuccess. The event
 * handlers fire only between registerEventBus and unregisterEventBus. Each network call drops its
 * response once the view is detached.
 */
package com.calbevik.driver.modules.main.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.GoLoginEvent;
import com.calbevik.driver.event.LoginEvent;
import com.calbevik.driver.event.LogoutEvent;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.bean.WarnningBean;
import com.calbevik.driver.modules.main.contract.SelfContract;
import com.calbevik.driver.utils.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfPresenter extends BasePresenter<SelfContract.View> implements SelfContract.Presenter {

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, like the two handlers below, so the view may update its
     * widgets directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginEvent event) {
        mView.handleLoginSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccessEvent(LogoutEvent event) {
        mView.handleLogoutSuccess();
    }

    /**
     * Handled the same as a logout: both events end in handleLogoutSuccess, so the view cannot
     * tell them apart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goLoginEvent(GoLoginEvent event) {
        mView.handleLogoutSuccess();
    }

    /**
     * 获取我的信息
     */
    @Override
    public void getUserInfo() {
        // The request carries an empty parameter map, so no user id is sent from here.
        HashMap<String, Object> data = new HashMap<>();
        Disposable disposable = mDataManager.getUserInfoById(data)
                .compose(RxUtils.<BaseResponse<UserBean>>SchedulerTransformer())
                .filter(response -> (mView != null))
                .subscribeWith(new BaseObserver<UserBean>(mView, false) {
                    @Override
                    public void onSuccess(UserBean response) {
                        mView.getUserInfoSuccess(response);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 删除通知
     */
    @Override
    public void deleteRemind(long remindId, boolean isShowDialog) {
        // The view gets the raw server result of the delete; a failure reaches only BaseObserver's
        // default handling.
        Disposable disposable = mDataManager.deleteRemind(remindId)
                .compose(RxUtils.<BaseResponse<Object>>SchedulerTransformer())
                .filter(response -> (mView != null))
                .subscribeWith(new BaseObserver<Object>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(Object response) {
                        mView.deleteRemindSuccess(response);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 新通知
     */
    @Override
    public void getUserRemind(boolean isShowDialog) {
        // Only a successful fetch reaches the view, as a WarnningBean; isShowDialog goes to
        // BaseObserver unchanged.
        Disposable disposable = mDataManager.getUserRemind()
                .compose(RxUtils.<BaseResponse<WarnningBean>>SchedulerTransformer())
                .filter(response -> (mView != null))
                .subscribeWith(new BaseObserver<WarnningBean>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(WarnningBean response) {
                        mView.getUserRemindSuccess(response);
                    }
                });
        addSubscribe(disposable);
    }
}
