/*
 * Runs the filtered station list and loads its filter options. refreshList saves every filter into
 * fields and sets pageNumber to 1, while loadMoreList only increments pageNumber; both then call
 * getOilStation, which sends the saved filters with the page and a fixed size of 20. A failed
 * later page steps pageNumber back so the next load-more asks for it again. getCodeName and
 * getPrivinces are separate one-shot requests that pass their lists straight to the view.
 */
package com.calbevik.driver.modules.oilgas.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.ConditionBean;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.oilgas.contract.OilStationContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class OilStationPresenter extends BasePresenter<OilStationContract.View> implements OilStationContract.Presenter {
    /**
     * The page index starts at 1 and is shared by refreshList, loadMoreList and both reply
     * handlers.
     */
    private int pageNumber;
    /**
     * This field and the filter fields below hold the last refreshList arguments and stay zero or
     * null until refreshList runs.
     */
    private int distince;
    private double driverLatitude;
    private double driverLongitude;
    private int provinceCode;
    private int oilNo;
    private int sort;
    private String gasNameAndGasAddress;
    /**
     * Holds the caller's list reference, not a copy, so later changes to that list show up in the
     * next load-more request.
     */
    private ArrayList<Integer> gasType;

    @Override
    public void refreshList(int distince, double driverLatitude, double driverLongitude, int provinceCode, int oilNo, int sort, String gasNameAndGasAddress, ArrayList<Integer> gasType, boolean isShowDialog) {
        pageNumber = 1;
        this.distince = distince;
        this.driverLatitude = driverLatitude;
        this.driverLongitude = driverLongitude;
        this.provinceCode = provinceCode;
        this.oilNo = oilNo;
        this.sort = sort;
        this.gasNameAndGasAddress = gasNameAndGasAddress;
        this.gasType = gasType;
        getOilStation(isShowDialog);
    }

    @Override
    public void loadMoreList() {
        // Relies on refreshList having stored the filters, since no filter is passed here.
        pageNumber++;
        getOilStation(false);
    }

    @Override
    public void getCodeName(String code, boolean isShowDialog) {
        addSubscribe(mDataManager.getCodeName(code)
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<List<ConditionBean>>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(List<ConditionBean> data) {
                        mView.getCodeNameSuccess(data);
                    }
                }));
    }

    @Override
    public void getPrivinces(boolean isShowDialog) {
        addSubscribe(mDataManager.getProvinces()
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<List<ConditionBean>>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(List<ConditionBean> data) {
                        mView.getPrivincesSuccess(data);
                    }
                }));
    }

    private void getOilStation(boolean isShowDialog) {
        // Sends the filters first, then the page number and the page size of 20.
        addSubscribe(mDataManager.getOilStation(distince, driverLatitude, driverLongitude, provinceCode, oilNo, sort, gasNameAndGasAddress, gasType, pageNumber, 20)
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<OilStationBean>>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(BaseListDto<OilStationBean> data) {
                        final boolean isFirstPage = pageNumber == 1;
                        List<OilStationBean> list = data.getNotNullList();
                        // Shows the empty state only when page 1 comes back empty; later empty
                        // pages still show content.
                        if (isFirstPage && list.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        mView.getListSuccess(list, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 20, data.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Unlike the order list, this calls super.onFailure first, and any page 1
                        // failure shows the empty state whatever the code.
                        super.onFailure(code, msg);
                        if (pageNumber == 1) {
                            mView.showEmpty();
                        }
                        mView.getListFailed(pageNumber == 1);
                        // Undoes the increment and never goes below 1; for example, a failure on
                        // page 4 leaves pageNumber at 3, so the next loadMoreList asks for page 4
                        // again.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }
}
