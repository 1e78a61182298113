/*
 * Backs a car add and edit flow. It reads a car's auth info, fetches a boolean from
 * addCarBossCheck, lists car models, submits a new car and resubmits an existing one. Every
 * request follows the same chain: an mDataManager call, RxUtils.SchedulerTransformer, a filter
 * that drops the result when mView is null, and a BaseObserver registered through addSubscribe.
 * Each success calls exactly one view method. reload re-runs the base reload and then asks the
 * view to refresh.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.bean.CarModel;
import com.calbevik.driver.modules.self.contract.CarInfoContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

public class CarInfoPresenter extends BasePresenter<CarInfoContract.View> implements CarInfoContract.Presenter {


    @Override
    public void getCarAuthInfo(long carId, int needAuthRole) {
        // carId and needAuthRole go to the data manager unchanged, and the view receives the
        // returned Car.
        addSubscribe(mDataManager.carAuthInfo(carId, needAuthRole).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Car>(mView, true) {

                    @Override
                    public void onSuccess(Car carAuthInfoBean) {
                        mView.getCarAuthInfoSuccess(carAuthInfoBean);
                    }


                }));
    }

    @Override
    public void getAddCarBossCheck() {
        addSubscribe(mDataManager.addCarBossCheck().compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Boolean>(mView, true) {

                    @Override
                    public void onSuccess(Boolean bossCkeck) {
                        // The Boolean is forwarded as received, with no interpretation here.
                        mView.getAddCarBossCheckSuccess(bossCkeck);
                    }


                }));
    }

    @Override
    public void resetSubmitCar(long id, String axleNumber, String capacityTonnage, long carModelId, String licenseImage, String plateNumber,
                               String shippingCert, String shippingCertExpire, String shippingCertImage, String shippingCertFrontSideImage,
                               String sumCapacityTonnage) {
        // The form values become the request body, keyed by the field names that resetApply
        // receives.
        HashMap<String, Object> map = new HashMap<>();
        map.put("axleNumber", axleNumber);
        // Double.parseDouble throws on null or non-numeric text, for example "12.5t", before any
        // request is made. Both tonnage strings must therefore already hold valid numbers when
        // this is called.
        map.put("capacityTonnage", Double.parseDouble(capacityTonnage));
        map.put("carModelId", carModelId);
        map.put("id", id);
        map.put("licenseImage", licenseImage);
        map.put("plateNumber", plateNumber);
        map.put("shippingCert", shippingCert);
        map.put("shippingCertExpire", shippingCertExpire);
        map.put("shippingCertImage", shippingCertImage);
        map.put("shippingCertFrontSideImage", shippingCertFrontSideImage);
        map.put("sumCapacityTonnage", Double.parseDouble(sumCapacityTonnage));
        addSubscribe(mDataManager.resetApply(map).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {

                    @Override
                    public void onSuccess(Object data) {
                        mView.resetSubmitCarSuccess();
                    }

                }));
    }

    /**
     * The caller builds the whole parameter map and it is sent unchanged, unlike resetSubmitCar,
     * which assembles its own.
     */
    @Override
    public void addCar(HashMap<String, Object> params) {

        addSubscribe(mDataManager.addCar(params).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {

                    @Override
                    public void onSuccess(Object data) {
                        mView.addCarSuccess();
                    }


                }));
    }


    @Override
    public void getCarModelList() {
        addSubscribe(mDataManager.getListCarModels().compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<CarModel>>(mView, true) {

                    @Override
                    public void onSuccess(List<CarModel> data) {
                        mView.getCarModelListSuccess(data);
                    }

                }));
    }

    @Override
    public void reload() {
        // After the base reload, the view re-fetches its data through refreshData.
        super.reload();
        mView.refreshData();
    }


}
