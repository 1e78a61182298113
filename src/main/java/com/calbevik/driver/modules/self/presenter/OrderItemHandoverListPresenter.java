/*
 * Pages through order-item handover records for the view and lets the user accept or refuse one.
 * The refresh call stores the apply flag and status filter and resets to page 1; load-more reuses
 * them with the next page. Both go through one request method whose handlers read the shared page
 * counter. accept does not touch the list state, and on success it passes the chosen result back
 * to the view.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.self.contract.OrderItemHandoverListContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class OrderItemHandoverListPresenter extends BasePresenter<OrderItemHandoverListContract.View> implements OrderItemHandoverListContract.Presenter {

    private int pageNumber;
    /**
     * Apply flag from the last refresh, resent unchanged with every later page.
     */
    private boolean apply;
    /**
     * Status filter from the last refresh; it is an Integer, so a null passed to refresh is
     * forwarded to the request as null.
     */
    private Integer status;

    private void requestOrderItemHandoverList(boolean showLoading) {
        // Requests pages of 10, and the same size feeds the more-data check below.
        addSubscribe(mDataManager.getOrderItemHandoverList(pageNumber, 10, apply, status)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<OrderItemBean>>(mView, showLoading) {
                    @Override
                    public void onSuccess(BaseListDto<OrderItemBean> baseListDto) {
                        boolean isFirstPage = pageNumber == 1;
                        List<OrderItemBean> list = baseListDto.getList();
                        if (isFirstPage && list.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        mView.getOrderItemHandoverListSuccess(list
                                , isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 10, baseListDto.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Computed before any rollback, so a failed first page is reported to the
                        // view as a first-page failure.
                        boolean isFirstPage = pageNumber == 1;
                        if (isFirstPage){
                            mView.showEmpty();
                        }
                        mView.getOrderItemHandoverListFailed(isFirstPage);
                        // Rolls back only past page 1, so the counter never drops below 1. For
                        // example, a failed page 3 leaves 2, and the next load-more retries page
                        // 3.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }

    @Override
    public void refreshOrderItemHandoverList(boolean apply, Integer status, boolean showLoading) {
        this.pageNumber = 1;
        this.apply = apply;
        this.status = status;
        requestOrderItemHandoverList(showLoading);
    }

    @Override
    public void loadMoreOrderItemHandoverList() {
        pageNumber++;
        requestOrderItemHandoverList(false);
    }

    @Override
    public void accept(long id, boolean result, boolean showLoading) {
        addSubscribe(mDataManager.accept(id,result)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        // Echoes the caller's result so the view knows which choice the server
                        // accepted.
                        mView.acceptSuccess(result);
                    }


                })
        );
    }
}
