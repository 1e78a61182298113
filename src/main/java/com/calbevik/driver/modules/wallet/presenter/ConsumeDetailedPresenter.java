/*
 * Loads two paged lists for one screen, transaction details with income and pay totals and oil
 * income/expenditure entries, and pushes each page to the view. Both lists share the one
 * pageNumber counter. A refresh method sets it to 1 and requests, a load-more method increments it
 * and requests, and a failed load-more steps it back. The date range given to
 * refreshTransactionDetailList is kept in fields, so later load-more calls reuse it. Calls for the
 * two lists should not be interleaved, since either one moves the page the other will ask for.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.bean.ConsumeDetailedBean;
import com.calbevik.driver.modules.wallet.bean.OilIncomeAndExpendBean;
import com.calbevik.driver.modules.wallet.contract.ConsumeDetailedContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsumeDetailedPresenter extends BasePresenter<ConsumeDetailedContract.View> implements ConsumeDetailedContract.Presenter {

    /**
     * Page currently requested, starting at 1 after a refresh; shared by the transaction list and
     * the oil list.
     */
    private int pageNumber;
    /**
     * Range bounds kept from the last transaction refresh; a value of zero or below means that
     * bound is left out of the request.
     */
    private long startTime;
    private long endTime;

    private void requestqueryTransactionDetailList(boolean showloading) {
        HashMap<String, Object> params = new HashMap();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 10);
        // Example: refreshing with 0 and 0 sends only pageNumber 1 and pageSize 10, so the server
        // applies no date filter.
        if (startTime > 0) params.put("startTime", startTime);
        if (endTime > 0) params.put("endTime", endTime);
        addSubscribe(mDataManager.queryTransactionDetailListApp(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<ConsumeDetailedBean>(mView, showloading) {

                    @Override
                    public void onSuccess(ConsumeDetailedBean model) {
                        boolean isFirstPage = (pageNumber == 1);
                        List<ConsumeDetailedBean.ListBean> list = model.getList();
                        // The empty state is shown only for an empty first page; an empty later
                        // page keeps the rows already on screen.
                        if (isFirstPage && list.size() == 0) mView.showEmpty();
                        else mView.showContent();
                        // The more-data flag comes from RefreshLayoutUtil, given the page, the
                        // page size 10 and the server total; the income and pay sums are sent
                        // along with every page.
                        mView.queryTransactionDetailListAppSuccess(list, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 10, model.getTotal()), model.getIncomeSum(), model.getPaySum());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        if (pageNumber == 1) mView.showEmpty();
                        mView.queryTransactionDetailListAppFailed(pageNumber == 1 ? true : false);
                        // Rolls back the load-more increment, so after page 3 fails the counter is
                        // 2 and the next load-more asks for page 3 again; page 1 is never
                        // decremented.
                        if (pageNumber > 1) pageNumber--;
                    }
                }));
    }

    @Override
    public void refreshTransactionDetailList(long startTime, long endTime, boolean showloading) {
        pageNumber = 1;
        this.endTime = endTime;
        this.startTime = startTime;
        requestqueryTransactionDetailList(showloading);
    }

    @Override
    public void loadMoreTransactionDetailList() {
        pageNumber++;
        requestqueryTransactionDetailList(false);
    }


    private void getOilList(boolean showloading) {
        addSubscribe(mDataManager.queryOilIncomeAndExpenditureDetails(10, pageNumber)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<OilIncomeAndExpendBean>>(mView, showloading) {
                    @Override
                    public void onSuccess(List<OilIncomeAndExpendBean> model) {
                        boolean isFirstPage = (pageNumber == 1);
                        if (isFirstPage && model.size() == 0) mView.showEmpty();
                        else mView.showContent();
                        // With no total in this response, a full page is taken to mean more may
                        // follow: 10 entries keeps load-more on, while 7 ends it.
                        mView.getOilListSuccess(model, isFirstPage, model.size() >= 10);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        if (pageNumber == 1) mView.showEmpty();
                        mView.queryTransactionDetailListAppFailed(pageNumber == 1 ? true : false);
                        if (pageNumber > 1) pageNumber--;
                    }
                }));
    }

    @Override
    public void refreshOilList(boolean showloading) {
        pageNumber = 1;
        getOilList(showloading);
    }

    @Override
    public void loadMoreOilList() {
        pageNumber++;
        getOilList(false);
    }

}
