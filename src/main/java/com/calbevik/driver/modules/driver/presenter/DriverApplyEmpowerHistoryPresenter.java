/*
 * Loads the history of authorized-car applications in pages of 20. A refresh resets to page 1 and
 * loadMoreList advances one page. The callback shows the empty state only for an empty first page
 * and reports isRefresh and hasMore to the view. On failure it rolls the page number back so a
 * retry fetches the same page.
 */
package com.calbevik.driver.modules.driver.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.driver.bean.DriverApplyEmpowerBean;
import com.calbevik.driver.modules.driver.contract.DriverApplyEmpowerHistoryContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class DriverApplyEmpowerHistoryPresenter extends BasePresenter<DriverApplyEmpowerHistoryContract.View> implements DriverApplyEmpowerHistoryContract.Presenter {
    /**
     * The page being requested: 1 after a refresh, raised by loadMoreList, and lowered again when
     * a later page fails.
     */
    private int pageNumber;

    @Override
    public void refreshDriverApplyEmpowerHistory(boolean showLoading) {
        pageNumber = 1;
        getDriverApplyEmpowerList(showLoading);
    }

    @Override
    public void loadMoreList() {
        pageNumber++;
        // Load-more never shows the loading indicator.
        getDriverApplyEmpowerList(false);
    }

    private void getDriverApplyEmpowerList(boolean showLoading) {
        // 20 is the size used both here and in the hasMore check below.
        addSubscribe(mDataManager.getDriverApplyEmpowerHistoryList(pageNumber, 20)
                .compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<DriverApplyEmpowerBean>>(mView, showLoading) {
                    @Override
                    public void onSuccess(BaseListDto<DriverApplyEmpowerBean> dto) {

                        boolean isRefresh = pageNumber == 1;
                        List<DriverApplyEmpowerBean> notNullList = dto.getNotNullList();
                        // For example, an empty page 1 shows the empty state, while an empty page
                        // 2 still shows content so the earlier rows stay visible.
                        if (isRefresh && notNullList.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }

                        mView.getDriverApplyEmpowerHistorySuccess(
                                notNullList,
                                isRefresh,
                                RefreshLayoutUtil.isHaveMoreData(pageNumber, 20, dto.getTotal())
                        );
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // A failed first page leaves the view empty and reports isRefresh as true.
                        if (pageNumber == 1) {
                            mView.showEmpty();
                        }
                        mView.getDriverApplyEmpowerHistoryFailed(pageNumber == 1);
                        // Page 1 is never decremented, so pageNumber stays at 1 or above.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }
}
