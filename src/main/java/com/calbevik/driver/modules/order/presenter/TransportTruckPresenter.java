/*
 * Loads one page of an order item's transport track. It shows the empty state when that page's
 * list is empty and otherwise shows the content. The list and the isShowLoading flag are then
 * handed to the view. Paging is left to the caller, which passes the page size and page number
 * each time.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.TransportTrackBean;
import com.calbevik.driver.modules.order.contract.TransportTrackContract;
import com.calbevik.driver.utils.RxUtils;

public class TransportTruckPresenter extends BasePresenter<TransportTrackContract.View> implements TransportTrackContract.Presenter {

    @Override
    public void getTransportTrackList(long orderItemId, int pageSize, int pageNumber, boolean isShowLoading) {
        // The flag isShowLoading controls the observer's loading display and is also passed on to
        // the view in the success callback.
        addSubscribe(mDataManager.getransportTrackList(orderItemId, pageSize, pageNumber)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<TransportTrackBean>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(TransportTrackBean transportTrackBean) {
                        // getList() is dereferenced directly, so the bean is expected to carry a
                        // non-null list; size zero counts as empty even for a later page.
                        if (transportTrackBean.getList().size() == 0){
                            mView.showEmpty();
                        }else {
                            mView.showContent();
                        }
                        mView.getTransportTrackListSuccess(transportTrackBean.getList(),isShowLoading);
                    }
                })
        );
    }

}
