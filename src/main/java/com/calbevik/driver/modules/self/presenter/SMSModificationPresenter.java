/*
 * Wraps the app's SMS-code, mobile-change, bank-card and wallet-password requests for one view.
 * Each method sends one data-manager request through the shared scheduler setup, drops the result
 * if the view is gone, and on success calls the matching view callback. Failures are left to the
 * base observer. No state is kept between calls, so the order of steps in a flow such as changing
 * the mobile number is up to the view.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.self.contract.SMSModificationContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class SMSModificationPresenter extends BasePresenter<SMSModificationContract.View> implements SMSModificationContract.Presenter {
    @Override
    public void sendForgetPwdCode(String phone) {
        // Sends the reset-password code to the given phone; the view is told only that the send
        // succeeded.
        addSubscribe(mDataManager.sendResetPwdSms(phone)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.sendForgetPwdCodeSuccess();
                    }
                }));
    }

    @Override
    public void checkForgetPwdCode(String phone, String code) {
        // dType is taken from Constants.APP_DTYPE, so the check carries the app type along with
        // the mobile and code.
        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("smsCode", code);
        param.put("dType", Constants.APP_DTYPE);
        addSubscribe(mDataManager.checkSmsCode(param)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        // Passes the checked phone back so the view can continue the reset with
                        // that number.
                        mView.checkCodeSuccess(phone);
                    }
                })
        );
    }


    @Override
    public void sendChangeMobileCode() {
        // Takes no number: unlike sendChangeNewMobileCode, this request has no mobile argument.
        addSubscribe(mDataManager.sendResetOldMobileSms()
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.sendChangeMobileCodeSuccess();
                    }
                }));
    }

    @Override
    public void sendChangeNewMobileCode(String mobile) {
        addSubscribe(mDataManager.sendResetNewMobileSms(mobile)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.sendChangeNewMobileCodeSuccess();
                    }
                }));
    }

    @Override
    public void checkResetNewMobileSms(String mobile, String smsCode) {

        // Sends the mobile and code as separate arguments rather than as a map.
        addSubscribe(mDataManager.checkResetNewMobileSms(mobile, smsCode)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.checkResetNewMobileSmsSuccess();
                    }
                }));

    }

    @Override
    public void checkChangeMobileCode(String code) {
        // Checks the old-mobile code only; the view decides when to move on to the new number.
        addSubscribe(mDataManager.checkResetUserOldMobileSmsCode(code)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.checkChangeMobileCodeSuccess();
                    }
                }));
    }

    @Override
    public void sendVerificationCode(String debitAccount, String bankName, String bankUser, String bankPhone,
                                     String idCard, String cnapsBranchId, String eiconBankBranchId, boolean showLoading) {
        // debitAccount is sent as acctNo and bankUser as cardOwnerName. bindBankCard later sends
        // these same keys plus verificationCode and bankLogo.
        HashMap<String, Object> params = new HashMap<>();
        params.put("acctNo", debitAccount);
        params.put("bankName", bankName);
        params.put("cardOwnerName", bankUser);
        params.put("mobile", bankPhone);
        params.put("idCard", idCard);
        params.put("cnapsBranchId", cnapsBranchId);
        params.put("eiconBankBranchId", eiconBankBranchId);
        addSubscribe(mDataManager.sendVerificationCode(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.sendVerificationCodeSuccess();
                    }
                })
        );
    }

    @Override
    public void bindBankCard(String debitAccount, String bankName, String bankUser, String bankPhone,
                             String code, String idCard, String bankLogo, String cnapsBranchId, String eiconBankBranchId, boolean showLoading) {
        // Same mapping as sendVerificationCode, with the user-entered code added as
        // verificationCode and bankLogo added alongside it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("acctNo", debitAccount);
        params.put("bankName", bankName);
        params.put("cardOwnerName", bankUser);
        params.put("mobile", bankPhone);
        params.put("verificationCode", code);
        params.put("idCard", idCard);
        params.put("bankLogo", bankLogo);
        params.put("cnapsBranchId", cnapsBranchId);
        params.put("eiconBankBranchId", eiconBankBranchId);
        addSubscribe(mDataManager.bindBankCard(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.bindBankCardSuccess();
                    }
                })
        );
    }

    @Override
    public void sendWalletPasswordMsg(boolean showLoading) {
        // The caller controls loading here and in chenkWalletPasswordSmsCodeApp, while most other
        // methods in this presenter always pass true.
        addSubscribe(mDataManager.sendWalletPasswordMsg()
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.sendWalletPasswordMsgSuccess();
                    }
                })
        );
    }

    @Override
    public void chenkWalletPasswordSmsCodeApp(String code, boolean showLoading) {
        // The code is sent on its own; pairing it with the earlier sendWalletPasswordMsg is left
        // to the view.
        addSubscribe(mDataManager.chenkWalletPasswordSmsCodeApp(code)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.chenkWalletPasswordSmsCodeAppSuccess();
                    }
                })
        );
    }

    @Override
    public void mobileValidateGetCode(String mobile) {
        addSubscribe(mDataManager.mobileValidateGetCode(mobile)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // The callback receives a fixed empty argument rather than anything from
                        // the response.
                        mView.mobileValidateGetCodeSuccess("");
                    }
                })
        );
    }

    @Override
    public void mobileValidate(String mobile, String code) {
        addSubscribe(mDataManager.mobileValidate(mobile, code)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.mobileValidateSuccess("");
                    }
                })
        );
    }

    @Override
    public void getUserInfo() {
        // Sends an empty parameter map, and the returned UserBean is handed to the view unchanged.
        addSubscribe(mDataManager.getUserInfoById(new HashMap<>())
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<UserBean>(mView, true) {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        mView.getUserInfoSuccess(userBean);
                    }
                })
        );
    }

}
