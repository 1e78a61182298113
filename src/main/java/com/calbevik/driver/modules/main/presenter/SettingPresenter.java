/*
 * Logs the user out on the server and tells the view when that succeeds. The call sends an empty
 * parameter map and passes true as BaseObserver's dialog flag. Failures get only BaseObserver's
 * default handling, so logoutSuccess is not called for them.
 */
package com.calbevik.driver.modules.main.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.contract.SettingContract;
import com.calbevik.driver.utils.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    /**
     * 退出登录
     */
    @Override
    public void logout() {
        HashMap<String, Object> data = new HashMap<>();
        Disposable disposable = mDataManager.logout(data)
                .compose(RxUtils.<BaseResponse<Object>>SchedulerTransformer())
                .filter(response -> (mView != null))
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object response) {
                        // The response body is not used; a successful reply alone triggers the
                        // view's logout handling.
                        mView.logoutSuccess();
                    }
                });
        addSubscribe(disposable);
    }
}
