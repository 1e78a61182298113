/*
 * Pages through car transfer applications, twenty per page, for a CarTransferApplyListContract
 * view, and also sends a verify status for one application or loads its detail.
 * refreshCarTransferApplyList resets to page 1 and loadMoreList advances. Both call getList, which
 * requests zcCarList and sets the empty or content state. verify and getCarTransferDetail are
 * independent one-shot requests that never touch pageNumber.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.CarTransferApplyListBean;
import com.calbevik.driver.modules.self.contract.CarTransferApplyListContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class CarTransferApplyListPresenter extends BasePresenter<CarTransferApplyListContract.View> implements CarTransferApplyListContract.Presenter {


    /**
     * The 1-based page of the last list request. getList's callbacks read it when the response
     * arrives.
     */
    private int pageNumber;


    @Override
    public void refreshCarTransferApplyList(boolean showloading) {
        pageNumber = 1;
        getList(showloading);
    }

    @Override
    public void loadMoreList() {
        pageNumber++;
        getList(false);
    }


    @Override
    public void verify(long id, int status) {
        // status is echoed to verifySuccess from the argument, so the view knows which status was
        // applied; the list is not reloaded here.
        addSubscribe(mDataManager.verify(id, status).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {

                    @Override
                    public void onSuccess(Object result) {
                        mView.verifySuccess(status);
                    }
                }));
    }

    @Override
    public void getCarTransferDetail(long id) {
        addSubscribe(mDataManager.getCarTransferDetail(id).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<CarTransferApplyListBean>(mView, true) {

                    @Override
                    public void onSuccess(CarTransferApplyListBean bean) {
                        // The detail bean is passed straight to the view.
                        mView.getCarTransferDetail(bean);
                    }
                }));
    }

    private void getList(boolean showloading) {
        addSubscribe(mDataManager.zcCarList(pageNumber, 20).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<CarTransferApplyListBean>>(mView, showloading) {


                    @Override
                    public void onSuccess(BaseListDto<CarTransferApplyListBean> bean) {
                        boolean isFirstPage = pageNumber == 1;
                        List<CarTransferApplyListBean> cars = bean.getNotNullList();
                        // An empty first page shows the empty state; any later page, even an empty
                        // one, shows content.
                        if (isFirstPage && cars.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        // RefreshLayoutUtil computes the has-more flag from the page, the size of
                        // 20 and the server total.
                        mView.getCarTransferApplySuccess(cars, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 20, bean.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // A failure on page 1 clears to the empty view. The failure callback gets
                        // true for page 1 and false otherwise.
                        if (pageNumber == 1) {
                            mView.showEmpty();
                        }
                        mView.getCarTransferApplyFailed(pageNumber != 1 ? false : true);
                        if (pageNumber > 1) {
                            // Example: page 4 fails and pageNumber returns to 3, so the next
                            // loadMoreList asks for page 4 again.
                            pageNumber--;
                        }
                    }
                }));
    }


}
