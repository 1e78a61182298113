/*
 * Drives the company car-owner verification screen with two requests: getAuthParam loads an
 * AuthParam from the server and passes it to the view, and updateAuth submits the company and
 * legal-representative details. reload runs the base reload and then fetches the parameters again,
 * so a reload repeats the parameter load, not the submission. Both requests pass true as
 * BaseObserver's second argument, where some other presenters pass the caller's dialog flag.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.AuthParam;
import com.calbevik.driver.modules.self.contract.CompanyCarOwnerAuthContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;

/**
 * @TODO 企业车主认证
 */
public class CompanyCarOwnerAuthPresenter extends BasePresenter<CompanyCarOwnerAuthContract.View>
  implements CompanyCarOwnerAuthContract.Presenter {

  @Override
  public void updateAuth(String companyName, String contactPhone, String corporationName, String corporationIdCard, String corporationIdCardImage,
                         long licenseExpireDate, String licenseImage, String organizationCode, String corporationIdCardBackImage) {
    // Each argument is stored under a key spelled like its parameter; licenseExpireDate is boxed
    // to a Long, so the map mixes String and Long values.
    HashMap<String,Object> params = new HashMap<>();
    params.put("companyName",companyName);
    params.put("contactPhone",contactPhone);
    params.put("corporationName",corporationName);
    params.put("corporationIdCard",corporationIdCard);
    params.put("corporationIdCardImage",corporationIdCardImage);
    params.put("licenseExpireDate",licenseExpireDate);
    params.put("licenseImage",licenseImage);
    params.put("organizationCode",organizationCode);
    params.put("corporationIdCardBackImage",corporationIdCardBackImage);
    addSubscribe(mDataManager.updateCompanyCarOwnerAuth(params)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<Object>(mView,true) {
          @Override
          public void onSuccess(Object data) {
            mView.updateAuthSuccess();
          }
        }));
  }

  @Override
  public void getAuthParam() {
    // No query fields are added, so the map is sent empty.
    HashMap<String, String> params = new HashMap<>();
    addSubscribe(mDataManager.getCompanyCarOwnerAuthParam(params)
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
