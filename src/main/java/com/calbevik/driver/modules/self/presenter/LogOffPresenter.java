/*
 * Handles account cancellation: getApplyDelStatus asks the server for the current
 * deletion-application status, and applyDel files the application. The status query reports
 * success and failure alike through getApplyDelStatusSuccess, true with the entity on success and
 * false with null on either kind of failure, so the view branches on that flag and has no separate
 * error callback.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.ApplyDelStatusEntity;
import com.calbevik.driver.modules.self.contract.LogOffContract;
import com.calbevik.driver.utils.RxUtils;

/**
 * @TODO 注销功能
 */
public class LogOffPresenter extends BasePresenter<LogOffContract.View> implements
    LogOffContract.Presenter {

  @Override
  public void getApplyDelStatus(boolean isShowDialog) {
    addSubscribe(mDataManager.getApplyDelStatus()
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<ApplyDelStatusEntity>(mView,isShowDialog) {
          @Override
          public void onSuccess(ApplyDelStatusEntity o) {
            mView.getApplyDelStatusSuccess(true,o);
          }

          @Override
          public void onError(Throwable throwable) {
            // onError and onFailure both call the base handler first and then send false with a
            // null entity, so the view must not read the entity when the flag is false.
            super.onError(throwable);
            mView.getApplyDelStatusSuccess(false,null);
          }

          @Override
          public void onFailure(int errorCode, String errorMessage) {
            super.onFailure(errorCode,errorMessage);
            mView.getApplyDelStatusSuccess(false,null);
          }
        }));
  }

  @Override
  public void applyDel(boolean isShowDialog) {
    addSubscribe(mDataManager.applyDel()
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<String>(mView,isShowDialog) {
          @Override
          public void onSuccess(String o) {
            mView.applyDelSuccess(o);
          }
        }));
  }
}
