/*
 * Sends the refuelling screen's two requests, a price quote and an order. Each method copies its
 * arguments into a map of request fields, runs the call through RxUtils.SchedulerTransformer,
 * drops the reply if the view has been detached, and registers the subscription with addSubscribe.
 * Only success is handled here; BaseObserver receives the view and isShowDialog for everything
 * else.
 */
package com.calbevik.driver.modules.oilgas.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.oilgas.bean.OilAmountBean;
import com.calbevik.driver.modules.oilgas.contract.AddOilContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;

public class AddOilPresenter extends BasePresenter<AddOilContract.View> implements AddOilContract.Presenter {
    @Override
    public void commitOrder(String gasAddress, double gasAmount, double gasDiscount, String gasId, String gasName, double gasPayAmount, int gunsNo, String oilName, int oilNo, int oilType, double priceGun, double priceYfq, int thirdType, boolean isShowDialog) {
        // Every key is put unconditionally, so null strings and zero numbers still go into the
        // map, and the keys reach commitOilOrder exactly as written.
        HashMap<String, Object> params = new HashMap<>();
        params.put("gasAddress", gasAddress);//加油站地址
        params.put("gasAmount", gasAmount);//加油金额
        params.put("gasDiscount", gasDiscount);//优惠金额
        params.put("gasId", gasId);//加油站id
        params.put("gasName", gasName);//加油站名称
        params.put("gasPayAmount", gasPayAmount);//实付金额
        params.put("gunsNo", gunsNo);//	油枪编码
        params.put("oilName", oilName);//油品名称
        params.put("oilNo", oilNo);//油号
        params.put("oilType", oilType);//油品类型
        params.put("priceGun", priceGun);//	油枪单价
        params.put("priceYfq", priceYfq);//	优e㢟单价
        params.put("thirdType", thirdType);//三方类型
        // The filter sits before subscribeWith, so a reply that arrives after mView is cleared
        // never reaches onSuccess or its mView call.
        addSubscribe(mDataManager.commitOilOrder(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(Object data) {
                        // The response body is not read; success alone triggers the callback.
                        mView.commitOrderSuccess();

                    }
                }));
    }

    @Override
    public void calculate(double gasAmount, int oilType, double priceGun, double priceYfq, int thirdType, boolean isShowDialog) {
        // Carries the same five pricing fields as commitOrder but not the station, gun or oil name
        // fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("gasAmount", gasAmount);//加油金额
        params.put("oilType", oilType);//油品类型
        params.put("priceGun", priceGun);//	油枪单价
        params.put("priceYfq", priceYfq);//	优e㢟单价
        params.put("thirdType", thirdType);//三方类型
        addSubscribe(mDataManager.calculate(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<OilAmountBean>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(OilAmountBean data) {
                        // The parsed OilAmountBean is passed on unchanged.
                        mView.calculateSuccess(data);
                    }
                }));
    }
}
