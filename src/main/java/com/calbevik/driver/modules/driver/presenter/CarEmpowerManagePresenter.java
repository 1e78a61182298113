/*
 * Loads one driver's cars page by page for a given status and submits authorization decisions for
 * chosen cars. refreshCarList stores the driver and status and resets to page 1, and loadMoreList
 * reuses them for the next page, so refresh must come first. The list callback picks the empty or
 * content state from the page number and result size. On failure it steps the page back so the
 * next load-more retries that page.
 */
package com.calbevik.driver.modules.driver.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.driver.contract.CarEmpowerManageContract;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarEmpowerManagePresenter extends BasePresenter<CarEmpowerManageContract.View> implements CarEmpowerManageContract.Presenter {
    /**
     * The page being requested; it is 1 after a refresh.
     */
    private int pageNumber;
    /**
     * Kept from the last refresh so loadMoreList queries the same driver and status.
     */
    private long mDriverId;
    private int mStatus;

    @Override
    public void refreshCarList(long driverId, int status, boolean showLoading) {
        pageNumber = 1;
        mDriverId = driverId;
        mStatus = status;
        getCarEmpowerList(showLoading);
    }

    @Override
    public void loadMoreList() {
        // Incremented before the request; onFailure undoes it.
        pageNumber++;
        getCarEmpowerList(false);
    }

    /**
     * 审核司机申请授权
     */
    @Override
    public void examineDrivingPower(List<Long> ids, long driverId, boolean argumentPass, boolean cancelAll) {
        // The body carries the car ids, the driver and the pass flag. cancelAll is not sent and is
        // only handed back to the view on success.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        params.put("driverId", driverId);
        params.put("drivingPassed", argumentPass);

        addSubscribe(mDataManager.jurisdictionDrivingPower(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        mView.examineDrivingPowerSuccess(cancelAll);
                    }
                }));
    }

    private void getCarEmpowerList(boolean showLoading) {
        // The same 10000 is passed to the hasMore check below; keep the two equal so hasMore is
        // computed against the size that was requested.
        addSubscribe(mDataManager.getCarEmpowerList(mDriverId, mStatus, pageNumber, 10000)
                .compose(RxUtils.SchedulerTransformer())
                .filter(apiResponse -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<Car>>(mView, showLoading) {
                    @Override
                    public void onSuccess(BaseListDto<Car> dto) {

                        boolean isRefresh = pageNumber == 1;
                        List<Car> notNullList = dto.getNotNullList();
                        // An empty first page switches the view to its empty state and calls
                        // nolistData. Any other result, including an empty later page, shows
                        // content.
                        if (isRefresh && notNullList.size() == 0) {
                            mView.showEmpty();
                            mView.nolistData();
                        } else {
                            mView.showContent();
                        }

                        // hasMore comes from the page number, the fixed size and the server's
                        // total.
                        mView.getCarListSuccess(
                                notNullList,
                                isRefresh,
                                RefreshLayoutUtil.isHaveMoreData(pageNumber, 10000, dto.getTotal())
                        );
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Only a failed first page clears to the empty state; a failed later page
                        // keeps the rows already shown.
                        if (pageNumber == 1) {
                            mView.showEmpty();
                        }
                        mView.getCarListFailed(pageNumber == 1);
                        // Stepping back makes the next loadMoreList ask for the same page again.
                        // For example, if page 3 fails, pageNumber returns to 2 and the next
                        // load-more requests page 3.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }
}
