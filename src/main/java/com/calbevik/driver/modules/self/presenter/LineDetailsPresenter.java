/*
 * Supports editing a regular running line: getAreaJs loads the full area list,
 * insertRegularRunningLine saves a line from a start area to an end area, and
 * deleteRegularRunningLine removes a line by its string id. Each call only reports success to the
 * view. Failures go to BaseObserver, which gets true as its second argument in all three calls.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.AllAreaBean;
import com.calbevik.driver.modules.self.contract.LineDetailsContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @TODO 线路编辑
 */
public class LineDetailsPresenter extends BasePresenter<LineDetailsContract.View>
  implements LineDetailsContract.Presenter {


  @Override
  public void getAreaJs() {
    // A fresh empty map is sent, so this request asks for no filtering of the area list.
    addSubscribe(mDataManager.getAreaJs(new HashMap<>())
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<List<AllAreaBean>>(mView,true) {
          @Override
          public void onSuccess(List<AllAreaBean> o) {
            mView.getAreaJsSuccess(o);
          }
        }));
  }

  @Override
  public void insertRegularRunningLine(String startAreaCode, String endAreaCode, String endArea) {
    // endArea is sent alongside the two area codes, while the start area is sent as a code only.
    addSubscribe(mDataManager.insertRegularRunningLine(startAreaCode,endAreaCode,endArea)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<Object>(mView,true) {
          @Override
          public void onSuccess(Object o) {
            mView.insertRegularRunningLineSuccess();
          }
        }));
  }

  @Override
  public void deleteRegularRunningLine(String id) {
    addSubscribe(mDataManager.deleteRegularRunningLine(id)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<Object>(mView,true) {
          @Override
          public void onSuccess(Object o) {
            mView.deleteRegularRunningLineSuccess();
          }
        }));
  }
}
