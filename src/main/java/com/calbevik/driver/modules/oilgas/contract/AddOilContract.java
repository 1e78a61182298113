/*
 * Pairs the refuelling screen's callbacks with the presenter calls that trigger them: calculate
 * answers through calculateSuccess and commitOrder answers through commitOrderSuccess, each only
 * when the request succeeds.
 */
package com.calbevik.driver.modules.oilgas.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.oilgas.bean.OilAmountBean;

public interface AddOilContract {
    interface View extends IView {
        void commitOrderSuccess();

        void calculateSuccess(OilAmountBean bean);
    }

    interface Presenter extends IPresenter<AddOilContract.View> {
        /**
         * isShowDialog goes to the request observer; every other argument becomes a request field
         * of the same name.
         */
        void commitOrder(String gasAddress, double gasAmount, double gasDiscount, String gasId, String gasName, double gasPayAmount, int gunsNo, String oilName, int oilNo, int oilType, double priceGun, double priceYfq, int thirdType, boolean isShowDialog);

        void calculate(double gasAmount, int oilType, double priceGun, double priceYfq, int thirdType, boolean isShowDialog);
    }
}
