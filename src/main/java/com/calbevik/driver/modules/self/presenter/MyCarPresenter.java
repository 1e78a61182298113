/*
 * Loads the user's car list page by page and checks a car's transfer status, reporting results to
 * the attached view. refreshMyCarList stores the plate filter and list type and resets to page 1.
 * loadMoreList reuses those stored values with the next page, so a refresh has to come first.
 * getMyCarList picks one of two endpoints by type, and its handlers read the shared pageNumber to
 * choose between the empty state, content, and first-page or appended results. Each request is
 * registered through addSubscribe and drops its response when no view is attached.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.contract.MyCarContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class MyCarPresenter extends BasePresenter<MyCarContract.View> implements MyCarContract.Presenter {

    /**
     * Page currently requested. It starts at 1 on refresh, is bumped by loadMoreList, and is
     * rolled back when a load fails.
     */
    private int pageNumber;
    /**
     * Plate filter kept from the last refresh so that load-more requests query the same list; it
     * stays null until refreshMyCarList runs.
     */
    private String plateNumber;
    /**
     * List type from the last refresh; 1 selects the 20-per-page endpoint and any other value
     * selects the 10000-per-page one.
     */
    private int type;


    @Override
    public void refreshMyCarList(String plateNumber, boolean showLoading, int type) {
        this.pageNumber = 1;
        this.plateNumber = plateNumber;
        this.type = type;
        getMyCarList(showLoading, type);
    }

    @Override
    public void loadMoreList() {
        // Advances before the request so the response handlers see the new page; a failed load
        // undoes this step.
        pageNumber++;
        getMyCarList(false, type);
    }

    @Override
    public void checkCarTransferStatus(String carId) {
        // Passes true as the loading flag, whereas the list requests take that flag from the
        // caller; the view hears back only on success.
        addSubscribe(mDataManager.checkCarZrStatus(carId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.checkCarTransferStatusSuccess();
                    }
                })
        );
    }


    private void getMyCarList(boolean showLoading, int type) {

        // Example: type 1 on page 2 asks queryMyCarList for page 2 of 20, while type 0 asks
        // getMyCarList for page 2 of 10000.
        if (type == 1) {
            // Responses that arrive while mView is null are filtered out, so the handlers below
            // can call mView directly.
            addSubscribe(mDataManager.queryMyCarList(plateNumber, pageNumber, 20)
                    .compose(RxUtils.SchedulerTransformer())
                    .filter(baseResponse -> mView != null)
                    .subscribeWith(new BaseObserver<BaseListDto<Car>>(mView, showLoading) {
                        @Override
                        public void onSuccess(BaseListDto<Car> carBaseListDto) {
                            // Read from the shared field when the response arrives, so it reflects
                            // the page this request set.
                            boolean isFirstPage = pageNumber == 1;
                            List<Car> carList = carBaseListDto.getNotNullList();
                            // Only an empty first page shows the empty state; an empty later page
                            // still shows content, which keeps the rows already loaded.
                            if (isFirstPage && carList.size() == 0) {
                                mView.showEmpty();
                            } else {
                                mView.showContent();
                            }
                            // The more-data flag is computed from the page number, the page size
                            // of 20 and the server total; for example, page 2, 20 and a total of
                            // 45 are passed in.
                            mView.getMyCarListSuccess(carList, isFirstPage,
                                    RefreshLayoutUtil.isHaveMoreData(pageNumber, 20,
                                            carBaseListDto.getTotal()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            super.onFailure(code, msg);
                            boolean isFirstPage = pageNumber == 1;
                            // Rolls the page back so the next loadMoreList asks for the same page
                            // again. After a failed first page this leaves 0, and the next
                            // loadMoreList then requests page 1.
                            pageNumber--;
                            if (isFirstPage){
                                mView.showEmpty();
                            }
                            mView.getMyCarListFailed(isFirstPage);
                        }
                    }));
        } else {
            addSubscribe(mDataManager.getMyCarList(plateNumber, pageNumber, 10000)
                    .compose(RxUtils.SchedulerTransformer())
                    .filter(baseResponse -> mView != null)
                    .subscribeWith(new BaseObserver<BaseListDto<Car>>(mView, showLoading) {
                        @Override
                        public void onSuccess(BaseListDto<Car> carBaseListDto) {
                            boolean isFirstPage = pageNumber == 1;
                            List<Car> carList = carBaseListDto.getNotNullList();
                            if (isFirstPage && carList.size() == 0) {
                                mView.showEmpty();
                            } else {
                                mView.showContent();
                            }
                            // Same handling as the type 1 branch, except that the more-data check
                            // uses the 10000 page size.
                            mView.getMyCarListSuccess(carList, isFirstPage,
                                    RefreshLayoutUtil.isHaveMoreData(pageNumber, 10000,
                                            carBaseListDto.getTotal()));
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            super.onFailure(code, msg);
                            boolean isFirstPage = pageNumber == 1;
                            pageNumber--;
                            if (isFirstPage){
                                mView.showEmpty();
                            }
                            mView.getMyCarListFailed(isFirstPage);
                        }
                    }));
        }

    }

}
