/*
 * Loads the lookup data for the add company bank card form. Each method sends one mDataManager
 * request, applies RxUtils.SchedulerTransformer, drops results once mView is null, and gives the
 * reply to the matching View callback through a BaseObserver that carries the view and the loading
 * flag. None of the three methods overrides failure handling, so errors reach only BaseObserver's
 * default handling.
 */
package com.calbevik.driver.modules.wallet.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.wallet.bean.CityBean;
import com.calbevik.driver.modules.wallet.bean.ProvinceBean;
import com.calbevik.driver.modules.wallet.contract.AddCompanyBankCardContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class AddCompanyBankCardPresenter extends BasePresenter<AddCompanyBankCardContract.View> implements AddCompanyBankCardContract.Presenter {


    /**
     * The province list reaches getProvinceListSuccess as returned, with no filtering or sorting.
     */
    @Override
    public void getProvinceList(boolean loading) {
        addSubscribe(mDataManager.getProvinceList()
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<ProvinceBean>>(mView, loading) {
                    @Override
                    public void onSuccess(List<ProvinceBean> response) {
                        mView.getProvinceListSuccess(response);
                    }
                }));

    }

    /**
     * Both strings reach mDataManager.getCityList unchanged and in the order given. The parameter
     * names here differ from those in the contract, but the positions are the same.
     */
    @Override
    public void getCityList(String code, String provinceName, boolean isLoading) {
        addSubscribe(mDataManager.getCityList(code, provinceName)
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<CityBean>>(mView, isLoading) {
                    @Override
                    public void onSuccess(List<CityBean> response) {
                        mView.getCityListSuccess(response);
                    }


                }));

    }

    /**
     * The third argument is named cardNo here and superBankName in the contract. It is passed to
     * getSuperbankcode as given, and the reply is a single code string.
     */
    @Override
    public void getSuperbankcode(String provinceCode, String cityCode, String cardNo, boolean isLoading) {
        addSubscribe(mDataManager.getSuperbankcode(provinceCode, cityCode, cardNo)
                .compose(RxUtils.SchedulerTransformer())
                .filter(requestCreateJstMallOrderEntityResponse -> mView != null)
                .subscribeWith(new BaseObserver<String>(mView, isLoading) {
                    @Override
                    public void onSuccess(String response) {
                        mView.getSuperbankcodeSuccess(response);
                    }
                }));

    }


}
