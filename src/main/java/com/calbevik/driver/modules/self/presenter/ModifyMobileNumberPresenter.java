/*
 * Changes the account's mobile number in two requests: sendModifyMobileCode asks for a
 * verification SMS to the new number, and modifyMobileNumber submits that code with the number.
 * The presenter keeps no state between the two calls, so nothing here checks that both use the
 * same number or that a code was requested first.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.contract.ModifyMobileNumberContract;
import com.calbevik.driver.utils.RxUtils;

public class ModifyMobileNumberPresenter extends BasePresenter<ModifyMobileNumberContract.View> implements
    ModifyMobileNumberContract.Presenter {
  @Override
  public void sendModifyMobileCode(String newMobile) {
    addSubscribe(mDataManager.sendResetNewMobileSms(newMobile)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<Object>(mView,true) {
          @Override
          public void onSuccess(Object o) {
            mView.sendModifyMobileCodeSuccess();
          }
        }));
  }

  @Override
  public void modifyMobileNumber(String smsCode, String newMobile) {
    // The data manager takes the SMS code before the new number, the same order as this method's
    // parameters.
    addSubscribe(mDataManager.resetUserMobile(smsCode,newMobile)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<Object>(mView,true) {
          @Override
          public void onSuccess(Object o) {
            mView.modifyMobileNumberSuccess();
          }
        }));
  }
}
