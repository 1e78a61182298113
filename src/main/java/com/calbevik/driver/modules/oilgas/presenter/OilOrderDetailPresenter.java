/*
 * Fetches one fuel order's detail by order number and hands the bean to the view, after the
 * scheduler transformer and a filter that drops the reply if mView is null.
 */
package com.calbevik.driver.modules.oilgas.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.oilgas.bean.OilOrderDetailBean;
import com.calbevik.driver.modules.oilgas.contract.OilOrderDetailContract;
import com.calbevik.driver.utils.RxUtils;

public class OilOrderDetailPresenter extends BasePresenter<OilOrderDetailContract.View> implements OilOrderDetailContract.Presenter {
    @Override
    public void getOilOrderInfo(String orderNo, boolean isShowDialog) {
        // orderNo goes to getOilOrderInfo unchanged, and failures are left entirely to
        // BaseObserver.
        addSubscribe(mDataManager.getOilOrderInfo(orderNo)
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<OilOrderDetailBean>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(OilOrderDetailBean data) {
                        mView.getOilOrderInfoSuccess(data);
                    }
                }));
    }
}
