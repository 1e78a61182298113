/*
 * Loads the frozen-amount entries in a single unpaged request and shows either the empty state or
 * the list. refreshList only repeats getFrozenDetail, so the first load and a refresh take the
 * same path.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.bean.FrozenAmountBean;
import com.calbevik.driver.modules.wallet.contract.FrozenAmountDetailContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class FrozenAmountPresenter extends BasePresenter<FrozenAmountDetailContract.View> implements FrozenAmountDetailContract.Presenter {

    @Override
    public void getFrozenDetail(boolean showloading) {
        addSubscribe(mDataManager.frozenAmountDetail()
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<FrozenAmountBean>>(mView, showloading) {
                    @Override
                    public void onSuccess(List<FrozenAmountBean> model) {
                        if (model.size() == 0) mView.showEmpty();
                        else mView.showContent();
                        // With no paging, the whole list arrives in one response, so the flag
                        // passed with it is always true.
                        mView.getFrozenDetailSuccess(model, true);
                    }
                }));
    }

    @Override
    public void refreshList(boolean showloading) {
        getFrozenDetail(showloading);
    }

}
