/*
 * Pages through recharge and withdrawal records ten at a time. refreshPaymentDetailList sets
 * pageNumber to 1 and loadMorePaymentDetailList increments it. Both then call
 * requestPaymentDetailList, which sends the current page. onSuccess decides between the empty
 * state and content and whether more pages exist. On failure the counter is decremented, so the
 * next load-more asks for the same page again.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.bean.RechargeWithdrawalDetailsBean;
import com.calbevik.driver.modules.wallet.contract.RechargeWithdrawalDetailsContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeWithdrawalDetailsPresenter extends BasePresenter<RechargeWithdrawalDetailsContract.View> implements RechargeWithdrawalDetailsContract.Presenter {

    /**
     * Page last requested; only a refresh resets it to 1.
     */
    private int pageNumber;

    private void requestPaymentDetailList(boolean showloading) {
        HashMap<String, Object> params = new HashMap();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 10);
        addSubscribe(mDataManager.queryPaymentDetailListApp(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<RechargeWithdrawalDetailsBean>>(mView, showloading) {

                    @Override
                    public void onSuccess(BaseListDto<RechargeWithdrawalDetailsBean> model) {
                        boolean isFirstPage = (pageNumber == 1);
                        List<RechargeWithdrawalDetailsBean> list = model.getList();
                        // The empty state is shown only for an empty first page, so an empty later
                        // page leaves the existing rows in place.
                        if (isFirstPage && list.size() == 0)
                            mView.showEmpty();
                        else
                            mView.showContent();
                        // The has-more flag comes from RefreshLayoutUtil, given the current page,
                        // the page size 10 and the server's total.
                        mView.queryPaymentDetailListAppSuccess(list, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 10, model.getTotal()));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        if (pageNumber == 1) mView.showEmpty();
                        mView.queryPaymentDetailListAppFailed(pageNumber == 1 ? true : false);
                        // Undoes the load-more increment: a failed page 4 leaves the counter at 3,
                        // so the next load-more retries page 4.
                        pageNumber--;
                    }
                }));
    }

    @Override
    public void refreshPaymentDetailList(boolean showloading) {
        pageNumber = 1;
        requestPaymentDetailList(showloading);
    }

    @Override
    public void loadMorePaymentDetailList() {
        pageNumber++;
        requestPaymentDetailList(false);
    }
}
