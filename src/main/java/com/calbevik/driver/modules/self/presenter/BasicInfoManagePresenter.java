/*
 * Fetches and saves the current user's basic profile (age, avatar, gender) for a
 * BasicInfoManageContract view. Both calls go through mDataManager and switch threads with
 * RxUtils.SchedulerTransformer. Delivery is skipped when mView is null, and each call is
 * registered with addSubscribe.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.BasicInfoBean;
import com.calbevik.driver.modules.self.contract.BasicInfoManageContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;

/**
 * @des 用户基础信息管理
 */

public class BasicInfoManagePresenter extends BasePresenter<BasicInfoManageContract.View> implements BasicInfoManageContract.Presenter {

    @Override
    public void getUserInfo() {
        // An empty parameter map is sent, so no filter is applied to the user-info query.
        addSubscribe(mDataManager.getUserInfo(new HashMap<String, String>()).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BasicInfoBean>(mView, true) {

                    @Override
                    public void onSuccess(BasicInfoBean bean) {
                        mView.getUserInfoSuccess(bean);
                    }


                }));
    }

    @Override
    public void updateUserInfo(int age, String avatar, int gender) {
        // All three fields go into every update, and the view learns only of success; no data is
        // echoed back.
        HashMap<String, Object> map = new HashMap<>();
        map.put("age", age);
        map.put("avatar", avatar);
        map.put("gender", gender);
        addSubscribe(mDataManager.updateUserInfo(map).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {

                    @Override
                    public void onSuccess(Object bean) {
                        mView.updateUserInfoSuccess();
                    }

                }));
    }


}
