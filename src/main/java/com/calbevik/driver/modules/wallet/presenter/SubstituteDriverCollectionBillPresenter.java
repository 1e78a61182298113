/*
 * Pages through substitute-driver collection bills ten at a time. Refresh sets pageNumber to 1 and
 * load-more increments it. Each request captures the page it asked for in requestPage. Both
 * callbacks work from that captured value rather than the live counter, which later calls may
 * already have moved.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.bean.SubstituteDriverCollectionBillBean;
import com.calbevik.driver.modules.wallet.contract.SubstituteDriverCollectionBillContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class SubstituteDriverCollectionBillPresenter extends BasePresenter<SubstituteDriverCollectionBillContract.View> implements SubstituteDriverCollectionBillContract.Presenter {

    private int pageNumber;

    private void requestOrderItemMoneyList(boolean showloading) {
        // Captured so the callbacks see the page this request was made for, even if pageNumber
        // changes before the response arrives.
        final int requestPage = pageNumber;
        addSubscribe(mDataManager.queryOrderItemMoneyListByOwnerIdApp(pageNumber, 10)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<SubstituteDriverCollectionBillBean>>(mView, showloading) {

                    @Override
                    public void onSuccess(BaseListDto<SubstituteDriverCollectionBillBean> model) {
                        // The page number captured when the request was made decides how this
                        // page is treated, so a refresh or load-more in between does not change it.
                        boolean isFirstPage = (requestPage == 1);
                        List<SubstituteDriverCollectionBillBean> list = model.getList();
                        if (isFirstPage && list.size() == 0) mView.showEmpty();
                        else mView.showContent();
                        // The has-more flag is computed from requestPage, the page size 10 and the
                        // server's total, so it matches the page that actually came back.
                        mView.queryOrderItemMoneyListByOwnerIdAppSuccess(list, isFirstPage, RefreshLayoutUtil.isHaveMoreData(requestPage, 10, model.getTotal()));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        // Rolls back only a load-more that is still the latest. If page 3 fails
                        // while pageNumber is still 3, the counter becomes 2. If a refresh has
                        // already reset the counter to 1, it is left alone. A first-page request
                        // never decrements.
                        if (requestPage != 1 && pageNumber == requestPage) pageNumber--;
                        if (requestPage == 1) mView.showEmpty();
                        // The boolean tells the view whether the failed request was for the first
                        // page.
                        mView.queryOrderItemMoneyListByOwnerIdAppFailed(requestPage == 1 ? true : false);
                    }
                }));
    }

    @Override
    public void refreshOrderItemMoneyList(boolean showloading) {
        pageNumber = 1;
        requestOrderItemMoneyList(showloading);
    }

    @Override
    public void loadMoreOrderItemMoneyList() {
        pageNumber++;
        requestOrderItemMoneyList(false);
    }
}
