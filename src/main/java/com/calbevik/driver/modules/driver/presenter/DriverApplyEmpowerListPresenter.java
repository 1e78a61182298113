/*
 * Loads a status-filtered list of driver apply-empower records, 20 per page, and hands each page
 * to the view. refreshDriverApplyEmpowerList stores the status and resets to page 1. loadMoreList
 * reuses that stored status, so a refresh has to come first. The request and its callbacks share
 * pageNumber, and a failed later page steps it back. Between registerEventBus and
 * unregisterEventBus, a RefreshEmpowerListEvent on the default EventBus makes the view refresh.
 */
package com.calbevik.driver.modules.driver.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.RefreshEmpowerListEvent;
import com.calbevik.driver.modules.driver.bean.DriverApplyEmpowerBean;
import com.calbevik.driver.modules.driver.contract.DriverApplyEmpowerContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverApplyEmpowerListPresenter extends BasePresenter<DriverApplyEmpowerContract.View> implements DriverApplyEmpowerContract.Presenter {

    /**
     * 1-based page number. The callbacks read it when the response arrives, not when the request
     * was sent.
     */
    private int pageNumber;
    private int mStatus;

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery calls the view on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListEvent(RefreshEmpowerListEvent event) {
        mView.refreshListSuccess();
    }

    @Override
    public void refreshDriverApplyEmpowerList(int status, boolean isShowLoading) {
        pageNumber = 1;
        mStatus = status;
        getDriverApplyEmpowerList(isShowLoading);
    }

    @Override
    public void loadMoreList() {
        // Advanced before the request; onFailure undoes it. For example, if page 3 fails,
        // pageNumber drops back to 2 and the next load-more asks for 3 again.
        pageNumber ++;
        getDriverApplyEmpowerList(false);
    }

    private void getDriverApplyEmpowerList(final boolean isShowLoading) {
        // The page size 20 here must match the 20 given to isHaveMoreData below. The filter drops
        // responses that arrive after mView has become null.
        addSubscribe(mDataManager.getDriverApplyEmpowerList(mStatus, pageNumber, 20).compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<DriverApplyEmpowerBean>>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(BaseListDto<DriverApplyEmpowerBean> response) {
                        boolean isFirstPage = pageNumber == 1;
                        List<DriverApplyEmpowerBean> list = response.getNotNullList();
                        // The empty state is shown only when page 1 has no rows. An empty later
                        // page still shows content, so rows already loaded stay visible.
                        if (isFirstPage && list.size() == 0)
                            mView.showEmpty();
                        else mView.showContent();
                        mView.getDriverApplyEmpowerListSuccess(list, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 20, response.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // A failed page 1 shows the empty state, and the view is told whether the
                        // failure was a refresh or a load-more.
                        if (pageNumber == 1)
                            mView.showEmpty();
                        mView.getDriverApplyEmpowerListFailed(pageNumber == 1);
                        if (pageNumber > 1)
                            pageNumber--;
                    }
                })
        );
    }
}
