/*
 * Declares a car information form contract. It covers fetching car models, adding a car from a
 * parameter map, resubmitting an existing car by id with explicit fields, loading auth info for a
 * car, and a boss-type check whose boolean result goes to the view.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.bean.CarModel;

import java.util.HashMap;
import java.util.List;

public interface CarInfoContract {
    interface Presenter extends IPresenter<View> {

        void getCarModelList();

        void resetSubmitCar(long id, String carRegister, String photo, long carModelId, String carBrand, String carColor, String carLength,
                            String carSize, String loadCapacity, String carSeats, String carNo);

        /**
         * The HashMap is loosely typed, so key names and value types are not checked by the
         * compiler, unlike resetSubmitCar's explicit parameters.
         */
        void addCar(HashMap<String, Object> params);

        void getCarAuthInfo(long carId, int type);

        void getAddCarBossCheck();//司机上限，是否老板类型


    }

    interface View extends IView {

        void getCarModelListSuccess(List<CarModel> carModelList);

        void resetSubmitCarSuccess();

        void addCarSuccess();

        void getCarAuthInfoSuccess(Car car);

        void getAddCarBossCheckSuccess(boolean isBoss);//司机上限，是否老板类型

        /**
         * refreshData takes no arguments and is the only view method not named after a presenter
         * request.
         */
        void refreshData();
    }

}
