/*
 * Fetches the expense details of one order item and passes the result bean straight to the view on
 * success. The request is registered with addSubscribe, and a response emitted while mView is null
 * is dropped by the filter before it reaches the observer.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.ExpenseDetailBean;
import com.calbevik.driver.modules.order.contract.ExpenseDetailContract;
import com.calbevik.driver.utils.RxUtils;

public class ExpenseDetailPresenter extends BasePresenter<ExpenseDetailContract.View> implements ExpenseDetailContract.Presenter {
    @Override
    public void getExpenseDetail(long orderItemId, boolean isLoading) {
        addSubscribe(
                mDataManager.getExpenseDetails(orderItemId)
                        .compose(RxUtils.SchedulerTransformer())
                        .filter(response -> mView != null)
                        .subscribeWith(new BaseObserver<ExpenseDetailBean>(mView,isLoading) {

                            @Override
                            public void onSuccess(ExpenseDetailBean expenseDetailBean) {
                                mView.getExpenseDetailSuccess(expenseDetailBean);
                            }
                        })
        );
    }
}
