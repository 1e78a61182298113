/*
 * Handles personal driver verification: getAuthParam loads an AuthParam for the view, updateAuth
 * submits a map the caller has already filled in, and reload runs the base reload before fetching
 * the parameters again.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.AuthParam;
import com.calbevik.driver.modules.self.contract.DriverAuthContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;

/**
 * @TODO 司机个人认证
 */
public class DriverAuthPresenter extends BasePresenter<DriverAuthContract.View>
  implements DriverAuthContract.Presenter {

  @Override
  public void updateAuth(HashMap<String,Object> map) {
    // The map goes to the data manager unchanged, so its keys and value types are set entirely by
    // the caller, unlike the company variant, which builds its own map.
    addSubscribe(mDataManager.updateDriverAuth(map)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<Object>(mView,true) {
          @Override
          public void onSuccess(Object o) {
            mView.updateAuthSuccess();
          }
        }));
  }

  @Override
  public void getAuthParam() {
    addSubscribe(mDataManager.getDriverAuthParam()
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<AuthParam>(mView,true) {
          @Override
          public void onSuccess(AuthParam o) {
            mView.getAuthParamSuccess(o);
          }
        }));
  }

  @Override
  public void reload() {
    super.reload();
    getAuthParam();
  }
}
