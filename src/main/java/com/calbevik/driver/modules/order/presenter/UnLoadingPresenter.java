/*
 * Handles the unloading step of an order item. It can load the unloading info, confirm the
 * unloading with the current tonnage and images, or update both the loading and unloading records.
 * Each call sends one request and forwards its result to the view. The onUpdate flag is passed to
 * every observer as its second constructor argument.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.order.bean.GrabSheetBean;
import com.calbevik.driver.modules.order.bean.UnLoadingInfoBean;
import com.calbevik.driver.modules.order.contract.UnLoadingContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class UnLoadingPresenter extends BasePresenter<UnLoadingContract.View>
    implements  UnLoadingContract.Presenter{


    @Override
    public void getUnLoadingInfo(long id, boolean onUpdate) {
        // onUpdate is the only flag given to the observer here. The fetched bean is passed to the
        // view unchanged.
        addSubscribe(mDataManager.getUnLoadingInfo(id)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<UnLoadingInfoBean>(mView, onUpdate) {
                    @Override
                    public void onSuccess(UnLoadingInfoBean unLoadingInfoBean) {
                        mView.getUnLoadingInfoSuccess(unLoadingInfoBean);
                    }
                })
        );
    }

    @Override
    public void confirmUnloading(long id, double currentTon,
                          String image, String originalTonImageUrl,String status , boolean onUpdate) {
        // The id, tonnage, image, original tonnage image URL and status are passed as separate
        // arguments. The result comes back as a GrabSheetBean that the view receives.
        addSubscribe(mDataManager.confirmUnloading(id,currentTon,image,originalTonImageUrl,status)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<GrabSheetBean>(mView, onUpdate) {
                    @Override
                    public void onSuccess(GrabSheetBean confirmUnloadingBean) {
                        mView.confirmUnloadingSuccess(confirmUnloadingBean);
                    }

                })
        );
    }

    @Override
    public void updateLoadingAndUnLoadingInfo(long id, double currentTon,
                                              String image, double originalTon, String originalTonImageUrl, boolean onUpdate) {
        // This is the only call that sends the original tonnage. It goes out together with the
        // current tonnage in one map of five keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("currentTon",currentTon);
        map.put("image",image);
        map.put("originalTon",originalTon);
        map.put("originalTonImageUrl",originalTonImageUrl);
        addSubscribe(mDataManager.updateLoadingAndUnLoadingInfo(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, onUpdate) {
                    @Override
                    public void onSuccess(Object o) {
                        // The response body is not used. Success alone tells the view that the
                        // update went through.
                        mView.updateLoadingAndUnLoadingInfoSuccess();
                    }
                })
        );
    }

}
