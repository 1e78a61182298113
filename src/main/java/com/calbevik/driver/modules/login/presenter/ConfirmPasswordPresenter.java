/*
 * Builds request maps for three account calls: reset a password with an SMS code, set a password
 * for a user identified by a WeChat openId, and log in. Each map goes through mDataManager with
 * RxUtils' scheduler transformer, and responses are dropped while mView is null. Each subscription
 * is handed to addSubscribe, and successes go to the matching View callback. Failures are left to
 * BaseObserver, because no method here overrides onFailure.
 */
package com.calbevik.driver.modules.login.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.login.contract.ConfirmPasswordContract;
import com.calbevik.driver.utils.MD5;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.driver.utils.SMUtils;

import java.util.HashMap;

/**
 * @Description: 密码重置确认页面的实现类
 */

public class ConfirmPasswordPresenter extends BasePresenter<ConfirmPasswordContract.View> implements ConfirmPasswordContract.Presenter {

    @Override
    public void confirmPwd(String mobile, String newPwd, String smsCode) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("smsCode", smsCode);
        hashMap.put("mobile", mobile);
        hashMap.put("systemId", ResourcesUtil.getDeviceId());
        // Only the upper-cased SMUtils hash is sent, under newPwd; no MD5 form is included, unlike
        // setPwdForWeChat and login.
        hashMap.put("newPwd", SMUtils.hash(newPwd).toUpperCase());
        hashMap.put("dType", Constants.APP_DTYPE);
        addSubscribe(mDataManager.resetUserPwd(hashMap).compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.setPwdSuccess();
                    }
                })
        );
    }

    @Override
    public void setPwdForWeChat(String pwd, String openId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("openId", openId);
        // The same password goes out twice: the MD5 form under pwd and the upper-cased SMUtils
        // hash under pwdNew.
        hashMap.put("pwd", MD5.encrypt(pwd));
        hashMap.put("pwdNew", SMUtils.hash(pwd).toUpperCase());
        addSubscribe(mDataManager.weChatSetPwd(hashMap).compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<UserBean>(mView, true) {
                    @Override
                    public void onSuccess(UserBean model) {
                        mView.setPwdForWeChatSuccess(model);
                    }
                })
        );
    }

    @Override
    public void login(int loginType, String mobile, String pwd, String smsCode) {
        // Unlike the login screen's request, this map carries no systemId, appVersion, loginDevice
        // or systemVersion.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("dType", Constants.APP_DTYPE);
        hashMap.put("loginPort", "AndroidAPP");
        hashMap.put("loginType", String.valueOf(loginType));

        // Type 1 adds both password forms and type 2 adds only smsCode. Any other value, such as
        // 3, adds no credential, so only mobile, dType, loginPort and loginType are sent.
        if (1 == loginType) {
            hashMap.put("pwd", MD5.encrypt(pwd));
            hashMap.put("pwdNew", SMUtils.hash(pwd).toUpperCase());
        } else if (2 == loginType) {
            hashMap.put("smsCode", smsCode);
        }

        addSubscribe(mDataManager.login(hashMap).compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<UserBean>(mView, true) {
                    @Override
                    public void onSuccess(UserBean model) {
                        mView.loginSuccess(model);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only forwards to BaseObserver, so it behaves the same as having no
                        // override.
                        super.onError(throwable);
                    }

                })
        );
    }
}
