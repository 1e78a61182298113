/*
 * Loads the transaction breakdown for one substitute-driver collection bill, identified by id.
 * onSuccess shows the bill only when it has at least one transaction detail entry. A null model, a
 * null list or an empty list all lead to the empty state instead. No failure handling is added
 * beyond BaseObserver.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.bean.SubstituteDriverCollectionBillInfoBean;
import com.calbevik.driver.modules.wallet.contract.SubstituteDriverCollectionBillInfoContract;
import com.calbevik.driver.utils.RxUtils;

public class SubstituteDriverCollectionBillInfoPresenter extends BasePresenter<SubstituteDriverCollectionBillInfoContract.View> implements SubstituteDriverCollectionBillInfoContract.Presenter {
    @Override
    public void queryOrderItemtransactionDetail(long id, boolean showloading) {
        addSubscribe(mDataManager.queryOrderItemtransactionDetail(id)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<SubstituteDriverCollectionBillInfoBean>(mView, showloading) {
                    @Override
                    public void onSuccess(SubstituteDriverCollectionBillInfoBean model) {
                        // The checks run left to right, so a null model stops before
                        // getTransactionDetail is called, and a null list stops before size is
                        // read.
                        if (model != null && model.getTransactionDetail() != null && model.getTransactionDetail().size() > 0) {
                            mView.queryOrderItemtransactionDetailSuccess(model);
                        } else {
                            mView.showEmpty();
                        }
                    }
                }));
    }
}
