/*
 * Pages through fuel orders 20 at a time. pageNumber and mPayType are shared between the public
 * calls and the single request method: refreshOrderList resets to page 1 and sets the filter,
 * loadMoreOrderList advances the page, and requestOrderItemList reads both fields. A failed later
 * page steps pageNumber back so the next load-more asks for it again.
 */
package com.calbevik.driver.modules.oilgas.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.oilgas.bean.OilOrderListBean;
import com.calbevik.driver.modules.oilgas.contract.OilOrderListContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class OilOrderListPresenter extends BasePresenter<OilOrderListContract.View> implements OilOrderListContract.Presenter {
    /**
     * Page numbers start at 1; the field is 0 until the first refresh, so calling
     * loadMoreOrderList first requests page 1 with pay type 0 and treats it as the first page.
     */
    private int pageNumber;
    private int mPayType;//支付状态筛选

    /**
     * 请求订单列表
     */
    private void requestOrderItemList(boolean isShowDialog) {
        addSubscribe(mDataManager.getOilOrder(mPayType, pageNumber, 20)
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<OilOrderListBean>>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(BaseListDto<OilOrderListBean> data) {
                        // Reads the field when the reply arrives, not when the request was sent.
                        final boolean isFirstPage = pageNumber == 1;
                        List<OilOrderListBean> orders = data.getNotNullList();
                        // Shows the empty state only for an empty first page; an empty later page
                        // still shows content.
                        if (isFirstPage && orders.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        mView.getOrderListSuccess(orders, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 20, data.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        final boolean isFirstPage = pageNumber == 1;
                        // On page 1, any code except 403 shows the empty state; a 403, or any
                        // failure on a later page, shows the error view.
                        if (isFirstPage && 403 != code) {
                            mView.showEmpty();
                        } else {
                            mView.showError();
                        }
                        mView.getOrderListFailed(pageNumber == 1);
                        // Undoes loadMoreOrderList's increment so a retry asks for the same page;
                        // for example, a failure on page 3 leaves pageNumber at 2, and the next
                        // load-more asks for page 3 again.
                        if (!isFirstPage) {
                            pageNumber--;
                        }
                    }
                }));

    }

    @Override
    public void refreshOrderList(int payType, boolean isShowDialog) {
        pageNumber = 1;
        mPayType = payType;
        requestOrderItemList(isShowDialog);
    }

    @Override
    public void loadMoreOrderList() {
        pageNumber++;
        requestOrderItemList(false);
    }
}
