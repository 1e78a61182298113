/*
 * Declares the view and presenter pair for the add company bank card form. The presenter loads the
 * province list, the cities for a province, and a bank code for a province, city and bank name,
 * and the view gets each list or code through its matching callback.
 */
package com.calbevik.driver.modules.wallet.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.wallet.bean.CityBean;
import com.calbevik.driver.modules.wallet.bean.ProvinceBean;

import java.util.List;

public interface AddCompanyBankCardContract {

    interface View extends IView {

        void getProvinceListSuccess(List<ProvinceBean> list);

        void getCityListSuccess(List<CityBean> list);

        void getSuperbankcodeSuccess(String bankCode);
    }

    interface Presenter extends IPresenter<View> {

        void getProvinceList(boolean loading);

        void getCityList(String provinceCode, String areaCode, boolean loading);

        void getSuperbankcode(String provinceCode, String cityCode, String superBankName, boolean loading);
    }
}
