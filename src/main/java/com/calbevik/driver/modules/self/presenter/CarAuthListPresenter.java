/*
 * Pages through the car authorization list for one auth type, twenty items per page, and feeds
 * each page to a CarAuthListContract view. refreshCarList resets pageNumber to 1 and stores the
 * type in mAuthType, while loadMoreList advances pageNumber. Both fetch through getCarList, so
 * refreshCarList must run once before loadMoreList has a type to reuse. A RefreshAuthListEvent on
 * the default EventBus makes the view call RefreshList while the presenter is registered.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.RefreshAuthListEvent;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.contract.CarAuthListContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarAuthListPresenter extends BasePresenter<CarAuthListContract.View> implements CarAuthListContract.Presenter {

    /**
     * Kept from the last refresh so that loadMoreList reuses the same filter.
     */
    private String mAuthType;
    /**
     * The 1-based page last requested; it is rolled back after a failed load-more so the next
     * attempt asks for the same page.
     */
    private int pageNumber;

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListEvent(RefreshAuthListEvent event) {
        mView.RefreshList();
    }

    @Override
    public void refreshCarList(String authType, boolean showloading) {
        pageNumber = 1;
        mAuthType = authType;
        getCarList(showloading);
    }

    @Override
    public void loadMoreList() {
        pageNumber++;
        // Load-more always passes false as the showloading flag; only a refresh can pass true.
        getCarList(false);
    }

    private void getCarList(boolean showloading) {
        addSubscribe(mDataManager.getCarAuthList(mAuthType, pageNumber, 20).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<Car>>(mView, showloading) {


                    @Override
                    public void onSuccess(BaseListDto<Car> bean) {
                        // Read from the field when the response arrives. An empty first page shows
                        // the empty state, and any other result shows content, including an empty
                        // later page.
                        boolean isFirstPage = pageNumber == 1;
                        List<Car> cars = bean.getNotNullList();
                        if (isFirstPage && cars.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        // RefreshLayoutUtil computes the has-more flag from the page number, the
                        // page size of 20 and the server total.
                        mView.getCarListSuccess(cars, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 20, bean.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (pageNumber == 1) {
                            mView.showEmpty();
                        }
                        // The failure callback gets true only when the first page failed.
                        mView.getCarListFailed(pageNumber != 1 ? false : true);
                        // Example: load-more moves page 2 to 3; on failure it drops back to 2, so
                        // the next loadMoreList requests page 3 again. Page 1 is never lowered.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }


}
