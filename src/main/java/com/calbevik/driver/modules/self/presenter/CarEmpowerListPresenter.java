/*
 * Loads the empowered-car list filtered by an auth status, twenty cars per page, into a
 * CarEmpowerListContract view. refreshCarEmpowerList stores the status in mAuthStatus and resets
 * to page 1, and loadMoreList reuses that status with the next page. getCarList performs the
 * request. Its observer picks the empty or content state, passes the page up with a has-more flag,
 * and steps pageNumber back on failure.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.contract.CarEmpowerListContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class CarEmpowerListPresenter extends BasePresenter<CarEmpowerListContract.View> implements CarEmpowerListContract.Presenter {

    /**
     * Set only by refresh, so it is null until then, and it is passed to getCarEmpowerList
     * unchanged.
     */
    private String mAuthStatus;
    private int pageNumber;


    @Override
    public void refreshCarEmpowerList(String authStatus, boolean showloading) {
        pageNumber = 1;
        mAuthStatus = authStatus;
        getCarList(showloading);
    }

    @Override
    public void loadMoreList() {
        pageNumber++;
        getCarList(false);
    }

    private void getCarList(boolean showloading) {
        addSubscribe(mDataManager.getCarEmpowerList(mAuthStatus, pageNumber, 20).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<Car>>(mView, showloading) {


                    @Override
                    public void onSuccess(BaseListDto<Car> bean) {
                        // Example: a refresh that returns zero cars on page 1 calls showEmpty,
                        // while page 3 returning zero cars still calls showContent.
                        boolean isFirstPage = pageNumber == 1;
                        List<Car> cars = bean.getNotNullList();
                        if (isFirstPage && cars.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        mView.getCarListSuccess(cars, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 20, bean.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (pageNumber == 1) {
                            mView.showEmpty();
                        }
                        mView.getCarListFailed(pageNumber != 1 ? false : true);
                        if (pageNumber > 1) {
                            // Keeps pageNumber pointing at the last page that loaded, so the next
                            // load-more retries the failed one.
                            pageNumber--;
                        }
                    }
                }));
    }


}
