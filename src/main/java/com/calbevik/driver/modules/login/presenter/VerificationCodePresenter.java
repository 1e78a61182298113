/*
 * Drives the SMS-code steps of forgot-password and WeChat binding, plus WeChat login by openId.
 * Each method sends one mDataManager request through RxUtils' scheduler transformer, and responses
 * are dropped while mView is null. The subscription is registered with addSubscribe, and on
 * success the View's matching method is called. No method overrides onFailure or onError, so
 * failures are left to BaseObserver.
 */
package com.calbevik.driver.modules.login.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.login.bean.BindWeChatBean;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.login.contract.VerificationCodeContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;

/**
 * @Description: 校验码检验的Presenter
 */

public class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.View> implements VerificationCodeContract.Presenter {
    @Override
    public void sendForgetPwdCode(String mobile) {
        // Only the mobile is sent here; checkForgetPwdCode later verifies the delivered code
        // against that same mobile.
        addSubscribe(mDataManager.sendResetPwdSms(mobile).compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.sendForgetPwdCodeSuccess();
                    }
                })
        );
    }

    /**
     * mobile is final because the anonymous observer below reads it after the request completes.
     */
    @Override
    public void checkForgetPwdCode(final String mobile, String smsCode) {
        HashMap<String, Object> codeHashMap = new HashMap<>();
        codeHashMap.put("mobile", mobile);
        codeHashMap.put("smsCode", smsCode);
        // dType is included here, but bindWeChat sends only mobile, smsCode and the WeChat bean.
        codeHashMap.put("dType", Constants.APP_DTYPE);
        addSubscribe(mDataManager.checkSmsCode(codeHashMap).compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // Echoes back the mobile the caller passed in; the response body o is
                        // ignored.
                        mView.checkCodeSuccess(mobile);
                    }

                })
        );
    }

    @Override
    public void sendBindWeChatCode(String mobile) {
        addSubscribe(mDataManager.sendBindWechatMsg(mobile).compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.sendBindWeChatCodeSuccess();
                    }
                })
        );
    }

    @Override
    public void bindWeChat(String mobile, String smsCode, BindWeChatBean wechatParams) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("smsCode", smsCode);
        // The whole BindWeChatBean is stored as one value under the key wechatParame, so its
        // fields stay nested rather than being merged into the map.
        hashMap.put("wechatParame", wechatParams);
        addSubscribe(mDataManager.bindWeChat(hashMap).compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Boolean>(mView, true) {
                    @Override
                    public void onSuccess(Boolean model) {
                        // The server's Boolean is passed through as-is; the View decides what a
                        // false result means.
                        mView.bindWeChatSuccess(model);
                    }

                })
        );
    }

    @Override
    public void loginForWeChat(String openId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("openId", openId);
        // Uses the same weChatLogin endpoint as LoginPresenter, but without its onFailure
        // override, so no failure code reaches this View.
        addSubscribe(mDataManager.weChatLogin(hashMap).compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<UserBean>(mView, true) {
                    @Override
                    public void onSuccess(UserBean model) {
                        mView.loginForWeChatSuccess(model);
                    }

                })
        );
    }

}
