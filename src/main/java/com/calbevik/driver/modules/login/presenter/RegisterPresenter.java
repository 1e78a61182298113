/*
 * Covers sign-up: requesting a registration SMS code, creating the account with the mobile, hashed
 * password and that code, and logging in with the same eight-argument login as the login screen.
 * Requests run through mDataManager with RxUtils' scheduler transformer, and responses are dropped
 * while mView is null. Each subscription is registered via addSubscribe. Results return through
 * registerSuccess, registerError, sendCodeSuccess or loginSuccess.
 */
package com.calbevik.driver.modules.login.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.login.contract.RegisterContract;
import com.calbevik.driver.utils.MD5;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.driver.utils.SMUtils;

import java.util.HashMap;

/**
 * 用户注册
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void register(String mobile, String passWord, String authCode) {
        HashMap<String, Object> regHashMap = new HashMap<>();
        regHashMap.put("mobile", mobile);
        // The password goes out only as the upper-cased SMUtils hash, under the key pwd. Login
        // instead sends this hash under pwdNew and an MD5 form under pwd.
        regHashMap.put("pwd", SMUtils.hash(passWord).toUpperCase());
        regHashMap.put("dType", Constants.APP_DTYPE);
        regHashMap.put("smsCode", authCode);
        // loginPort is fixed to "AndroidAPP", the same value the login requests use.
        regHashMap.put("loginPort", "AndroidAPP");
        addSubscribe(mDataManager.addUser(regHashMap)
                .compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<UserBean>(mView, true) {

                    @Override
                    public void onSuccess(UserBean userBean) {
                        mView.registerSuccess(userBean);
                    }

                    @Override
                    public void onFailure(int resultCode, String errorMsg) {
                        // super runs before registerError so BaseObserver's default failure
                        // handling is kept; only the message reaches the View, not the result
                        // code.
                        super.onFailure(resultCode, errorMsg);
                        mView.registerError(errorMsg);
                    }

                })
        );
    }

    /**
     * 发送注册验证码
     *
     * @param mobile
     */
    @Override
    public void sendRegisterCode(String mobile) {
        addSubscribe(mDataManager.sendRegisterMsg(mobile)
                .compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        mView.sendCodeSuccess();
                    }
                })
        );
    }

    @Override
    public void login(int loginType,
                      String mobile, String pwd, String smsCode,
                      String appVersion, String loginDevice,
                      String systemId, String systemVersion) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("dType", Constants.APP_DTYPE);
        hashMap.put("loginPort", "AndroidAPP");
        // loginType is sent as text, so 1 becomes "1".
        hashMap.put("loginType", String.valueOf(loginType));
        hashMap.put("appVersion", appVersion);
        hashMap.put("loginDevice", loginDevice);
        hashMap.put("systemId", systemId);
        hashMap.put("systemVersion", systemVersion);

        // Unlike LoginPresenter, only types 1 and 2 add credentials; type 3 or any other value
        // sends only the base fields.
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
                        // Only forwards to BaseObserver. With no onFailure override, a failed
                        // login gets BaseObserver's default handling and no View callback from
                        // here.
                        super.onError(throwable);
                    }

                })
        );
    }
}
