/*
 * Fetches the loading and unloading details of one order item and hands the resulting bean to the
 * view on success. The request is tracked with addSubscribe and filtered on mView being non-null.
 * Failures reach only the base observer's handling.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.UnLoadingInfoBean;
import com.calbevik.driver.modules.order.contract.LoadUnloadInfoContract;
import com.calbevik.driver.utils.RxUtils;

public class LoadUnLoadPresenter extends BasePresenter<LoadUnloadInfoContract.View> implements LoadUnloadInfoContract.Presenter{

    @Override
    public void getDetailInfo(long orderItemId, boolean isLoading) {
        addSubscribe(mDataManager.getUnLoadingInfo(orderItemId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<UnLoadingInfoBean>(mView,isLoading){

                    @Override
                    public void onSuccess(UnLoadingInfoBean unLoadingInfoBean) {
                        mView.getDetailInfoSuccess(unLoadingInfoBean);
                    }
                })
        );
    }
}
