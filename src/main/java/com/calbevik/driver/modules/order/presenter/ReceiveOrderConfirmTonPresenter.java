/*
 * Confirms receiving an order once the tonnage is set, and looks up the data the confirmation
 * screen needs. That data is the freight agent of an order and the payees available for a car and
 * driver pair. receiveOrder builds a request map and sends it through insertOrderItem;
 * scanReceiveOrder sends the same identifiers through the QR-code flag request instead. Both
 * report the new item id through receiveOrderSuccess. The two lookups pass their results straight
 * to the view.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.FreightAgentInfo;
import com.calbevik.driver.modules.order.bean.FreightPayeeEntity;
import com.calbevik.driver.modules.order.contract.ReceiveOrderConfirmTonContract;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveOrderConfirmTonPresenter extends BasePresenter<ReceiveOrderConfirmTonContract.View> implements ReceiveOrderConfirmTonContract.Presenter {

    @Override
    public void receiveOrder(long carId, Long driverId, long businessOrderId, int orderType, String payeeId, int messageConfig) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("id", businessOrderId);
        map.put("type", orderType);
        // Note the key mapping: the orderType argument is sent as "type", while messageConfig is
        // sent under the key "orderType".
        map.put("orderType", messageConfig);
        // Both branches store driverId unchanged, so "driverId" is always in the map, holding null
        // if none was given.
        if( driverId == null ) {
            map.put("driverId", null);
        }else {
            map.put("driverId", driverId);
        }
        // The payeeId key is added only when M.checkNullEmpty returns false for it; otherwise the
        // key is left out of the map entirely.
        if( !M.checkNullEmpty(payeeId) ) {
            map.put("payeeId", payeeId);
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
                        // Failure keeps the base observer's handling and additionally logs the
                        // message; the view gets no failure callback.
                        super.onFailure(code, message);
                        ToastUtil.logE("code=======", message);
                    }
                })
        );
    }

    @Override
    public void scanReceiveOrder(long carId, Long driverId, long businessOrderId, int orderType) {
        // Same request as in the car-selection presenter: it has no payee and no messageConfig,
        // and the identifiers are passed as separate arguments.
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

    @Override
    public void getFreightAgentByOrderCommonId(long id) {
        // The loading flag is fixed at true. The agent info goes to the view unchanged, and
        // failures are only logged after the base handling.
        addSubscribe(mDataManager.getFreightAgentByOrderCommonId(id)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<FreightAgentInfo>(mView, true) {
                    @Override
                    public void onSuccess(FreightAgentInfo info) {
                        mView.getFreightAgentDtoByOrderIdSuccess(info);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        ToastUtil.logE("code=======", message);
                    }
                })
        );
    }

    @Override
    public void getOrderItemPayee(String carId, String driverId, String businessOrderId) {
        // All three ids arrive as strings and are sent as is; the business order id goes under the
        // key "orderCommonId".
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("driverId", driverId);
        map.put("orderCommonId", businessOrderId);
        addSubscribe(mDataManager.orderItemPayee(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<FreightPayeeEntity>>(mView, true) {
                    @Override
                    public void onSuccess(List<FreightPayeeEntity> payeeList) {
                        mView.getOrderItemPayeeSuccess(payeeList);
                    }
                })
        );
    }
}
