/*
 * Lists the cars that can take an order and then receives the order with a chosen car, either
 * through a normal request or through the QR-code flag request. Choosing the car list depends on
 * the role string: "car_owner" queries by driver id, and any other role, null included, runs the
 * query without a driver id. Both list observers switch the view between its empty and content
 * states before handing over the list. onEmpty shows the empty-car state. Both receive calls
 * report the new item id through receiveOrderSuccess.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.ReceiveOrderCarBean;
import com.calbevik.driver.modules.order.contract.ReceiveOrderSelectCarContract;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveOrderCarPresenter extends BasePresenter<ReceiveOrderSelectCarContract.View> implements ReceiveOrderSelectCarContract.Presenter{


    @Override
    public void getCarList(String role, String plateNumber, long driverId, long orderId, boolean loading) {
        // The literal comes first, so a null role safely falls to the driver branch. In that
        // branch the driverId argument is not used.
        if( "car_owner".equals(role) ) {
            getCarListByCarOwner(driverId, plateNumber, orderId, loading);
        }else {
            getCarListByDriver(plateNumber, orderId, loading);
        }
    }

    private void getCarListByDriver(String plateNumber, long businessOrderId, boolean loading) {
        addSubscribe(mDataManager.queryCarInfoStatusIsOverIsFree(plateNumber, businessOrderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<ReceiveOrderCarBean>>(mView, loading) {
                    @Override
                    public void onSuccess(List<ReceiveOrderCarBean> list) {
                        // A null list and a zero-size list both count as empty. getCarListSuccess
                        // is still called afterwards with the same list, which may be null.
                        if( list == null || list.size() == 0 ) {
                            mView.showEmpty();
                        }else {
                            mView.showContent();
                        }
                        mView.getCarListSuccess(list);
                    }

                    @Override
                    public void onEmpty(int code) {
                        // The base handling runs first, then the view gets its own empty-car
                        // signal in addition.
                        super.onEmpty(code);
                        mView.emptyCar();
                    }
                })
        );
    }

    /**
     * Same handling as getCarListByDriver. It only differs in that driverId is sent, so a car
     * owner sees cars for the chosen driver.
     */
    private void getCarListByCarOwner(long driverId, String plateNumber, long businessOrderId, boolean loading) {
        addSubscribe(mDataManager.queryCarInfoStatusIsOverIsFreeByDriverId(driverId, plateNumber, businessOrderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<ReceiveOrderCarBean>>(mView, loading) {
                    @Override
                    public void onSuccess(List<ReceiveOrderCarBean> list) {
                        if( list == null || list.size() == 0 ) {
                            mView.showEmpty();
                        }else {
                            mView.showContent();
                        }
                        mView.getCarListSuccess(list);
                    }

                    @Override
                    public void onEmpty(int code) {
                        super.onEmpty(code);
                        mView.emptyCar();
                    }
                })
        );
    }

    @Override
    public void receiveOrder(long carId, Long driverId, long businessOrderId, int orderType) {
        // The business order id is sent under the key "id" and orderType under "type".
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("id", businessOrderId);
        map.put("type", orderType);
        // Both branches put the same value, so the key "driverId" is always present and holds null
        // when no driver was chosen.
        if( driverId == null ) {
            map.put("driverId", null);
        }else {
            map.put("driverId", driverId);
        }

        addSubscribe(mDataManager.insertOrderItem(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Long>(mView, true) {
                    @Override
                    public void onSuccess(Long id) {
                        mView.receiveOrderSuccess(id);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The base failure handling runs first; the message is then only logged,
                        // and the view gets no extra callback.
                        super.onFailure(code, message);
                        ToastUtil.logE("code=======", message);
                    }
                })
        );
    }

    @Override
    public void scanReceiveOrder(long carId, Long driverId, long businessOrderId, int orderType) {
        // Unlike receiveOrder, the arguments go to the data manager as separate parameters rather
        // than as a map. driverId may be null here too.
        addSubscribe(mDataManager.insertOrderItemByQRCodeFlag(carId, driverId, businessOrderId, orderType)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Long>(mView, true) {
                    @Override
                    public void onSuccess(Long id) {
                        mView.receiveOrderSuccess(id);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        ToastUtil.logE("code=======", message);
                    }
                })
        );
    }
}
