/*
 * Requests the adverts of type 4 through mDataManager.queryAllAd and hands the list to the View.
 * Any result failure is reduced to a plain getStartAdvertFailed call.
 */
package com.calbevik.driver.modules.login.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.AdvertBean;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.login.contract.FirstContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 应用开屏页Presenter接口实现类
 */

public class FirstPresenter extends BasePresenter<FirstContract.View> implements FirstContract.Presenter {

    @Override
    public void getStartAdvert() {
        HashMap<String, String> map = new HashMap<>();
        // The type goes out as the string "4", built from the int 4.
        map.put("type", String.valueOf(4));
        addSubscribe(mDataManager.queryAllAd(map).compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<AdvertBean>>(mView, false) {
                    @Override
                    public void onSuccess(List<AdvertBean> beanList) {
                        mView.getStartAdvertSuccess(beanList);
                    }

                    @Override
                    public void onFailure(int resultCode, String errorMsg) {
                        // Does not call super.onFailure, so BaseObserver's default failure
                        // handling is skipped. A thrown error reaches BaseObserver's onError
                        // instead, which is not overridden, so it never calls
                        // getStartAdvertFailed.
                        mView.getStartAdvertFailed();
                    }
                })
        );
    }
}
