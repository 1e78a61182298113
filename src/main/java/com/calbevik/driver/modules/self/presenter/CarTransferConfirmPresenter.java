/*
 * Submits a car transfer application built from the machine code, the new owner's user id, a
 * postscript and a code, and calls applicationCarSuccess on the view once the request succeeds;
 * failures are left to BaseObserver's own handling.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.contract.CarTransferConfirmContract;
import com.calbevik.driver.utils.RxUtils;

/**
 * @TODO 汽车过户确认页面
 */
public class CarTransferConfirmPresenter extends BasePresenter<CarTransferConfirmContract.View>
    implements CarTransferConfirmContract.Presenter {
  @Override
  public void applicationCar(String machineCode, long newOwnerUserId, String postscript, String code) {
    addSubscribe(mDataManager.applicationCar(machineCode, newOwnerUserId, postscript, code)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<Object>(mView,true) {
          @Override
          public void onSuccess(Object data) {
            mView.applicationCarSuccess();
          }
        }));
  }
}
