/*
 * Implements the login screen's four requests: credential login, sending a login SMS code,
 * fetching the allowed login types, and WeChat login by openId. Each method builds its parameters
 * and runs mDataManager's call through RxUtils' scheduler transformer. Responses are discarded
 * while mView is null, and each subscription is registered with addSubscribe. Login and WeChat
 * failures report their result code to the View, while the login-type query turns every failure
 * into a null list.
 */
package com.calbevik.driver.modules.login.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.login.bean.LoginTypeConfigBean;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.login.contract.LoginContract;
import com.calbevik.driver.utils.MD5;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.driver.utils.SMUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 登录, 包括短信验证码登录和用户名密码登录
 */

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void login(int loginType,
                      String mobile, String pwd, String smsCode,
                      String appVersion, String loginDevice,
                      String systemId, String systemVersion) {

        // Every login request carries the device and version fields; only the credential fields
        // added below depend on loginType.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("dType", Constants.APP_DTYPE);
        hashMap.put("loginPort", "AndroidAPP");
        hashMap.put("systemId", systemId);
        // loginType is sent as text, so 2 becomes "2".
        hashMap.put("loginType", String.valueOf(loginType));
        hashMap.put("appVersion", appVersion);
        hashMap.put("loginDevice", loginDevice);
        hashMap.put("systemVersion", systemVersion);

        // Type 1 sends the MD5 form under pwd and the upper-cased SMUtils hash under pwdNew, and
        // type 2 sends only smsCode. Type 3 sends both password forms and smsCode, and any other
        // value sends no credential.
        if (1 == loginType) {
            hashMap.put("pwd", MD5.encrypt(pwd));
            hashMap.put("pwdNew", SMUtils.hash(pwd).toUpperCase());
        } else if (2 == loginType) {
            hashMap.put("smsCode", smsCode);
        } else if (3 == loginType) {
            hashMap.put("pwd", MD5.encrypt(pwd));
            hashMap.put("pwdNew", SMUtils.hash(pwd).toUpperCase());
            hashMap.put("smsCode", smsCode);
        }

        addSubscribe(mDataManager.login(hashMap).compose(RxUtils.SchedulerTransformer()).filter(apiResponse -> mView != null).subscribeWith(new BaseObserver<UserBean>(mView, true) {
            @Override
            public void onSuccess(UserBean model) {
                mView.loginSuccess(model);
            }

            @Override
            public void onError(Throwable throwable) {
                // Delegates unchanged to BaseObserver, so thrown errors never reach loginError.
                super.onError(throwable);
            }

            @Override
            public void onFailure(int resultCode, String errorMsg) {
                // super runs first so BaseObserver's default failure handling happens before
                // loginError receives the code and message.
                super.onFailure(resultCode, errorMsg);
                mView.loginError(resultCode, errorMsg);
            }

        }));
    }

    @Override
    public void sendLoginCode(String mobile) {
        addSubscribe(mDataManager.sendLoginMsg(mobile).compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object model) {
                        mView.sendCodeSuccess();
                    }
                })
        );
    }

    @Override
    public void getLoginTypeConfig() {
        addSubscribe(mDataManager.getLoginTypeConfig().compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<LoginTypeConfigBean>(mView) {
                    @Override
                    public void onSuccess(LoginTypeConfigBean model) {
                        // A null model yields a null list, the same as a failure, so the View must
                        // treat null as "no config received".
                        List<Integer> loginTypes = (null != model) ? model.parseLoginTypes() : null;
                        mView.getLoginTypeConfigSuccess(loginTypes);
                    }

                    @Override
                    public void onFailure(int resultCode, String errorMsg) {
                        // Neither failure path calls super, so BaseObserver's default handling is
                        // bypassed and the View just receives null.
                        mView.getLoginTypeConfigSuccess(null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getLoginTypeConfigSuccess(null);
                    }
                })
        );
    }

    @Override
    public void weChatLogin(String openId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("openId", openId);
        addSubscribe(mDataManager.weChatLogin(hashMap)
                .compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<UserBean>(mView, true) {
                    @Override
                    public void onSuccess(UserBean model) {
                        mView.weChatLoginSuccess(model);
                    }

                    @Override
                    public void onFailure(int resultCode, String errorMsg) {
                        // Skips super.onFailure and forwards only the result code. Errors
                        // delivered through onError stay with BaseObserver.
                        mView.weChatLoginFailed(resultCode);
                    }
                })
        );
    }
}
