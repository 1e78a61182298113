/*
 * Sends password changes for the current user: a login-password change that needs the old
 * password, a login-password reset that needs only a new one, and setting a wallet password
 * entered twice. Each request runs through RxUtils.SchedulerTransformer, is dropped if the view
 * has detached, and on success calls one matching view callback with no data; the response object
 * itself is ignored.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.contract.SetPasswordContract;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.driver.utils.SMUtils;

import java.util.HashMap;

/**
 * 密码设置：登录密码(原密码修改、短信验证后重置)与支付密码
 */
public class SetPasswordPresenter extends BasePresenter<SetPasswordContract.View> implements SetPasswordContract.Presenter {

    /**
     * SetPasswordActivity passes the new password first, then the old one.
     */
    @Override
    public void resetUserPwdByOldPwd(String newPwd, String oldPwd) {
        HashMap<String, String> map = new HashMap<>();
        // Both passwords are passed through SMUtils.hash and then upper-cased before going into
        // the map. Dropping toUpperCase would change the strings sent.
        map.put("oldPwd", SMUtils.hash(oldPwd).toUpperCase());
        map.put("newPwd", SMUtils.hash(newPwd).toUpperCase());
        addSubscribe(mDataManager.resetUserPwdByOldPwd(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.resetUserPwdByOldPwdSuccess();
                    }
                }));
    }

    /**
     * The SMS code was checked on the previous screen; SetPasswordActivity passes the new password.
     */
    @Override
    public void resetUserPwdByCode(String newPwd) {
        HashMap<String, String> map = new HashMap<>();
        // Hashed and upper-cased the same way as in resetUserPwdByOldPwd, so both paths send the
        // new password in the same form.
        map.put("newPwd", SMUtils.hash(newPwd).toUpperCase());
        addSubscribe(mDataManager.resetUserPwdBySmsCode(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.resetUserPwdByCodeSuccess();
                    }
                }));
    }

    @Override
    public void settingWalletPasswordApp(String userPwd, String reputUserPwd, boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        // Both entries go into the map as given; this method does not compare them.
        map.put("userPwd", userPwd);
        map.put("reputUserPwd", reputUserPwd);
        // isRefresh is passed to BaseObserver in the place where the other two methods always pass
        // true, so the caller chooses that flag.
        addSubscribe(mDataManager.settingWalletPasswordApp(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, isRefresh) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.settingWalletPasswordAppSuccess();
                    }
                }));
    }
}
