/*
 * Pages through the hand-over history of one order item, 10 records per page, and relays two
 * EventBus events to the view. refreshOrderHandOverList stores the item id and restarts at page 1.
 * loadMoreOrderHandOverList asks for the next page with the same id. The callbacks read pageNumber
 * when they run, both to tell a refresh from a later page and, on failure, to step it back so that
 * page is retried. The event handlers act only after registerEventBus.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.GoLoginEvent;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.modules.order.bean.OrderHandOverHistoryBean;
import com.calbevik.driver.modules.order.contract.OrderHandOverHistoryListContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderHandOverHistoryPresenter extends BasePresenter<OrderHandOverHistoryListContract.View> implements
        OrderHandOverHistoryListContract.Presenter {

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A posted RefreshOrderItemListEvent calls refreshOrderItemListSuccess on the main thread. The
     * event's fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListSuccessEvent(RefreshOrderItemListEvent event) {
        mView.refreshOrderItemListSuccess();
    }

    /**
     * A posted GoLoginEvent switches the view to its error state on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoLoginEvent(GoLoginEvent event) {
        mView.showError();
    }

    /**
     * The 1-based page last requested, shared by both entry points and by the callbacks.
     */
    private int pageNumber;

    private long orderItemId;

    @Override
    public void refreshOrderHandOverList(long orderItemId, boolean isNeedShow) {
        this.orderItemId = orderItemId;
        // It is reset before the request so that the success callback treats the response as a
        // refresh.
        pageNumber = 1;
        requestOrderHandOverHistoryList(false);
    }

    @Override
    public void loadMoreOrderHandOverList() {
        pageNumber++;
        requestOrderHandOverHistoryList(false);
    }

    /**
     * isNeedShow is passed to the observer as its loading flag; both callers here pass false.
     */
    private void requestOrderHandOverHistoryList(boolean isNeedShow) {
        // The page size of 10 comes before the page number in this query.
        addSubscribe(mDataManager.getOrderHandOverHistoryList(orderItemId, 10, pageNumber)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<OrderHandOverHistoryBean>>(mView, isNeedShow) {
                    @Override
                    public void onSuccess(BaseListDto<OrderHandOverHistoryBean> dto) {
                        boolean isRefresh = (pageNumber == 1);
                        List<OrderHandOverHistoryBean> list = dto.getNotNullList();

                        if (isRefresh && list.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        mView.getOrderItemListSuccess(list, isRefresh,
                                RefreshLayoutUtil.isHaveMoreData(pageNumber, 10, dto.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure on page 1 with any code other than 403 shows the empty state.
                        // A 403, or a failure on any later page, shows the error state. For
                        // example, code 500 on page 1 gives the empty state, while 403 on page 1
                        // gives the error state.
                        if (pageNumber == 1 && 403 != code) {
                            mView.showEmpty();
                        } else {
                            mView.showError();
                        }
                        mView.getOrderItemListFailed(pageNumber == 1);
                        // The rollback makes the next load retry the same page; for example, a
                        // failed page 2 sets pageNumber back to 1.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }
}
