/*
 * Pages through the car empowerment apply history, twenty records per page, for a
 * CarEmpowerApplyHistoryContract view. refreshCarEmpowerApplyHistoryList restarts at page 1, and
 * loadMoreList advances one page. Both fetch through getCarEmpowerApplyHistoryList, whose observer
 * sets the empty or content state and reports the page with a has-more flag.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.CarEmpowerApplyHistoryBean;
import com.calbevik.driver.modules.self.contract.CarEmpowerApplyHistoryContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class CarEmpowerApplyHistoryPresenter extends BasePresenter<CarEmpowerApplyHistoryContract.View> implements CarEmpowerApplyHistoryContract.Presenter {

    /**
     * The current 1-based page. Its default is 0 until the first refresh, so calling loadMoreList
     * first requests page 1, with showloading false.
     */
    private int pageNumber;


    @Override
    public void refreshCarEmpowerApplyHistoryList(boolean showloading) {
        pageNumber = 1;
        getCarEmpowerApplyHistoryList(showloading);
    }

    @Override
    public void loadMoreList() {
        pageNumber++;
        getCarEmpowerApplyHistoryList(false);
    }

    private void getCarEmpowerApplyHistoryList(boolean showloading) {
        // Only a refresh can show loading; load-more always calls this with false.
        addSubscribe(mDataManager.getCarEmpowerApplyHistoryList(pageNumber, 20).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<CarEmpowerApplyHistoryBean>>(mView, showloading) {


                    @Override
                    public void onSuccess(BaseListDto<CarEmpowerApplyHistoryBean> bean) {
                        boolean isFirstPage = pageNumber == 1;
                        List<CarEmpowerApplyHistoryBean> cars = bean.getNotNullList();
                        // Only an empty first page counts as empty. An empty later page still
                        // shows content and relies on the has-more flag to end paging.
                        if (isFirstPage && cars.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        mView.getCarEmpowerApplyHistoryListSuccess(cars, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 20, bean.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // A failed first page switches to the empty view and reports true to the
                        // failure callback. A failed later page keeps the list and reports false.
                        if (pageNumber == 1) {
                            mView.showEmpty();
                        }
                        mView.getCarEmpowerApplyHistoryListFailed(pageNumber != 1 ? false : true);
                        // Undoes the increment from loadMoreList so that a retry fetches the page
                        // that failed.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }


}
