/*
 * Submits two request forms, an account closing request and a phone number change request. Each
 * method packs its arguments into a HashMap under fixed keys, sends the map through mDataManager,
 * and on success calls a View callback that carries no data; the reply body is typed Object and is
 * never read. Results are dropped once mView is null.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.contract.ApplyCloseAccountContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyCloseAccountPresenter extends BasePresenter<ApplyCloseAccountContract.View> implements ApplyCloseAccountContract.Presenter {


    @Override
    public void applyCloseAccount(String closeRemark, String userMobile, String images, boolean isLoading) {
        // HashMap accepts null values, so a missing argument is stored as a null entry under its
        // key rather than left out of the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("closeRemark", closeRemark);
        map.put("userMobile", userMobile);
        map.put("images", images);
        addSubscribe(mDataManager.addAcctChangeRequesApp(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, isLoading) {
                    @Override
                    public void onSuccess(Object response) {
                        mView.applyCloseAccountSuccess();
                    }
                }));
    }

    @Override
    public void applyToModifyPhoneNumber(String updateAfterMobile, List<String> certificatePhoto, String driverName, String idCardNumber, String remarks, boolean isLoading) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("updateAfterMobile", updateAfterMobile);
        // The photo list is put into the map as a List object. In contrast, images in
        // applyCloseAccount is a single String.
        map.put("certificatePhoto", certificatePhoto);
        map.put("driverName", driverName);
        map.put("idCardNumber", idCardNumber);
        map.put("remarks", remarks);
        addSubscribe(mDataManager.applyToModifyPhoneNumber(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, isLoading) {
                    @Override
                    public void onSuccess(Object response) {
                        mView.applyToModifyPhoneNumberSuccess();
                    }
                }));


    }


}
