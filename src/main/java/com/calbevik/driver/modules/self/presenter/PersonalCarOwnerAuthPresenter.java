/*
 * Submits a personal car owner's identity details and fetches the parameters the auth screen
 * needs. updateAuth packs its arguments into a request map, and getAuthParam fetches with an empty
 * map. Both show loading and report to the view only on success. reload repeats getAuthParam after
 * the base reload.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.AuthParam;
import com.calbevik.driver.modules.self.contract.PersonalCarOwnerAuthContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonalCarOwnerAuthPresenter extends BasePresenter<PersonalCarOwnerAuthContract.View> implements PersonalCarOwnerAuthContract.Presenter {


    @Override
    public void updateAuth(String companyName, String idNumber, String frontPicUrl, String backPicUrl) {
        // The keys differ from the argument names: idNumber is sent as idCard, and the two picture
        // URLs are sent as idCardImage and idCardBackImage.
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyName", companyName);
        params.put("idCard", idNumber);
        params.put("idCardImage", frontPicUrl);
        params.put("idCardBackImage", backPicUrl);
        addSubscribe(mDataManager.updatePersonCarOwnerAuth(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object baseInfoBean) {
                        mView.updateAuthSuccess();
                    }
                })
        );

    }

    @Override
    public void getAuthParam() {
        // Sent empty, so the request carries no filter values.
        HashMap<String, String> params = new HashMap<>();
        addSubscribe(mDataManager.getPersonCarOwnerAuthParam(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<AuthParam>(mView, true) {
                    @Override
                    public void onSuccess(AuthParam authParam) {
                        mView.getAuthParamSuccess(authParam);
                    }
                })
        );
    }

    @Override
    public void reload() {
        // The base reload runs first, then the parameters are fetched again so the screen can
        // refill after a retry.
        super.reload();
        getAuthParam();
    }


}
