/*
 * Pages through the order items bound to one car or to one driver, 10 items per page. A refresh
 * call records the id and the list kind, resets pageNumber to 1 and loads. loadMoreList then
 * increments pageNumber and reloads whichever kind the last refresh chose. Both loaders share the
 * same callbacks: page 1 decides between the empty and content states, and a failed later page
 * rolls pageNumber back so the next load asks for that page again.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.order.contract.CarOrderItemContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class CarOrderItemPresenter extends BasePresenter<CarOrderItemContract.View> implements CarOrderItemContract.Presenter {

    /**
     * The 1-based page last requested. The callbacks read its value at the moment they run, not
     * the value it had when the request was sent.
     */
    private int pageNumber;

    private long mCarId;

    private long mDriverId;

    //车辆
    private static final String LIST_TYPE_CAR = "type_car";
    //司机
    private static final String LIST_TYPE_DRIVER = "type_driver";

    /**
     * Chooses which query loadMoreList calls. It stays null until a refresh runs, and both a null
     * value and the driver value lead to the driver query.
     */
    private String mListType;

    //同一辆车或者同一个司机绑定的工单刷新列表
    @Override
    public void refreshCarOrderItemList(long carId, boolean isLoading) {
        // Resetting to page 1 makes the success callback treat the result as a refresh, which can
        // show the empty state.
        pageNumber = 1;
        mCarId = carId;
        mListType = LIST_TYPE_CAR;
        getOrderItemList(isLoading);
    }

    //同一辆车或者同一个司机绑定的工单刷新列表
    @Override
    public void refreshDriverOrderItemList(long driverId, boolean isLoading) {
        pageNumber = 1;
        mDriverId = driverId;
        mListType = LIST_TYPE_DRIVER;
        getDriverOrderItemList(isLoading);
    }

    @Override
    public void loadMoreList() {
        // Incremented before the request is made. For example, after a refresh this asks for page
        // 2, and if that request fails the failure callback sets it back to 1.
        pageNumber++;
        if (LIST_TYPE_CAR.equals(mListType)) {
            getOrderItemList(false);
        } else {
            getDriverOrderItemList(false);
        }
    }

    //同一辆车绑定的工单刷新列表
    private void getOrderItemList(boolean isLoading) {
        // The car query takes the page number first and the page size of 10 second.
        addSubscribe(mDataManager.queryOrderItemListByCarIdApp(mCarId,pageNumber,10)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<OrderItemBean>>(mView, isLoading) {
                    @Override
                    public void onSuccess(BaseListDto<OrderItemBean> orderItemBeanBaseListDto) {
                        // Only page 1 counts as a refresh; every later page is reported with
                        // isRefresh false.
                        boolean isRefresh = pageNumber == 1;
                        List<OrderItemBean> list = orderItemBeanBaseListDto.getNotNullList();
                        // An empty first page shows the empty state, but an empty later page still
                        // shows content.
                        if (isRefresh && list.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        // The third argument is isHaveMoreData's result for the current page, a
                        // page size of 10 and the total reported by the server.
                        mView.getOrderItemListSuccess(list, isRefresh,
                                RefreshLayoutUtil.isHaveMoreData(pageNumber,10,orderItemBeanBaseListDto.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // A failed first page shows the empty state, and the view is also told
                        // whether the failure happened on a refresh.
                        if (pageNumber == 1) {
                            mView.showEmpty();
                        }
                        mView.getOrderItemListFailed(pageNumber == 1);
                        // The rollback keeps pageNumber at the last page that loaded: a failed
                        // page 3 returns it to 2, so the next loadMoreList asks for page 3 again.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }

    //同一司机绑定的工单刷新列表
    private void getDriverOrderItemList(boolean isLoading) {
        // The driver query takes the page size of 10 before the page number, the reverse order of
        // the car query. The callbacks below behave the same as in the car loader.
        addSubscribe(mDataManager.getMyDriverOrderItemPageList(mDriverId,  10, pageNumber)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<OrderItemBean>>(mView, isLoading) {
                    @Override
                    public void onSuccess(BaseListDto<OrderItemBean> orderItemBeanBaseListDto) {
                        boolean isRefresh = pageNumber == 1;
                        List<OrderItemBean> list = orderItemBeanBaseListDto.getNotNullList();
                        if (isRefresh && list.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        mView.getOrderItemListSuccess(list, isRefresh,
                                RefreshLayoutUtil.isHaveMoreData(pageNumber,10,orderItemBeanBaseListDto.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (pageNumber == 1) {
                            mView.showEmpty();
                        }
                        mView.getOrderItemListFailed(pageNumber == 1);
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }

}
