/*
 * Requests the next grab-sheet result for an unloaded order item and hands it to the view. The
 * request goes through the shared scheduler transform. A filter drops the response if the view has
 * gone. isFinished is passed back to the view unchanged, so the view can tell which case started
 * the call.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.GrabSheetBean;
import com.calbevik.driver.modules.order.contract.UnloadingSuccessContract;
import com.calbevik.driver.utils.RxUtils;

import io.reactivex.functions.Predicate;

public class UnloadingSuccessPresenter extends BasePresenter<UnloadingSuccessContract.View>
															implements UnloadingSuccessContract.Presenter {
    @Override
    public void continueToGrabOrders(long orderItemId,boolean isFinished,boolean showLoading) {
        addSubscribe(mDataManager.continueToGrabOrders(orderItemId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(new Predicate<BaseResponse<GrabSheetBean>>() {
                    @Override
                    public boolean test(BaseResponse<GrabSheetBean> listBaseResponse) throws Exception {
                        // The check runs after the response arrives because the view can be
                        // detached while the request is in flight. Returning false drops the
                        // response, so onSuccess is never called with mView null.
                        return mView != null;
                    }
                })
                .subscribeWith(new BaseObserver<GrabSheetBean>(mView,showLoading) {
                    @Override
                    public void onSuccess(GrabSheetBean bean) {
                        mView.continueToGrabOrdersSuccess(bean,isFinished);
                    }
                }));
    }
}
